// Stand-in for the interface of the six generated circuits: one pass over their CipherState.
package unnamed;

interface Permutation {
    void permute(byte[] in, byte[] out);
}
