/*
 * Runs one fixed, straight-line network of XOR, AND, AND-NOT and OR steps over the numbered word
 * fields of a shared CipherState, writing every result back into those fields. Only bitwise
 * operators are used, so each bit position is computed independently of the others, and one call
 * evaluates the same circuit on as many parallel lanes as a word has bits. The work moves in
 * stages. A field is folded, meaning replaced by itself XOR a freshly built term, and its new
 * value then feeds a run of masked combinations that prepare terms for the next fold. Many fields
 * are reused as intermediates and overwritten, so the order of assignments matters, and the
 * outcome also depends on the values the fields held before the call.
 */
package unnamed;

/**
 * Evaluates a fixed bitsliced boolean circuit in place on the words
 * of a {@link CipherState}. The byte arrays passed to {@link #permute}
 * are not used.
 */
final class BitslicedPermutation implements Permutation {
    
    /**
     * The caller's state object itself: permute reads and overwrites its fields directly, so
     * anything else holding the same CipherState observes every change made by a call.
     */
    final CipherState state;

    /**
     * Stores the given reference, not a copy. A null state is accepted here and only fails with a
     * NullPointerException at the first field access in permute.
     */
    private BitslicedPermutation(CipherState state) {
        this.state = state;
    }

    /**
     * The byte argument is never read; this constructor only delegates, so every byte value
     * produces the same object behavior.
     */
    BitslicedPermutation(CipherState state, byte unused) {
        this(state);
    }
    
    /**
     * Runs as one sequence with no branches or loops, so every call performs the same operations
     * regardless of the data. Fields read before this method first assigns them act as inputs, and
     * that includes fields that a previous call left holding intermediate values, so a second call
     * starts from whatever the first one left behind.
     */
    @Override
    public final void permute(
            final byte[] input,
            final byte[] output) {
        // Folds s90 into s92, then keeps only bits where s173 is set and that folded value is
        // clear. Example per bit: s90=1 and s92=1 give 0, its complement is 1, and with s173=1 the
        // result is 1.
        state.s92 = state.s90 ^ state.s92;
        state.s92 = state.s173 & ~state.s92;
        state.s92 = state.s149 ^ state.s92;
        // The three steps above give s92 = s149 ^ (s173 & ~(s90 ^ s92)). s40 is then flipped
        // exactly where that value is 1; example: s40=0b1010 and s92=0b0110 give 0b1100.
        state.s40 = state.s92 ^ state.s40;
        // From here s92 holds s24 | s40, and s149 and s90 are reassigned as well. These lines must
        // follow the update of s40 because each one reads its new value; the older contents of
        // s149 and s90 were already read in the first step.
        state.s92 = state.s24 | state.s40;
        state.s149 = state.s72 | state.s40;
        state.s90 = state.s40 & state.s72;
        // s27 ends as s48 & s40 & s72, set only where all three bits are set; it stays untouched
        // until it is combined with s64 much later.
        state.s27 = state.s48 & state.s90;
        
        // s164 marks positions where s72 and s40 differ. s162 then becomes (s72 | s40) ^ (s48 &
        // ~s164), using the OR still held in s149.
        state.s164 = state.s72 ^ state.s40;
        state.s162 = state.s48 & ~state.s164;
        state.s162 = state.s149 ^ state.s162;
        state.s57 = state.s48 & state.s164;
        // a ^ (b & a) equals a & ~b, so s57 is s164 with the s48 bits removed. Example: s164=1,
        // s48=1 gives 0; s164=1, s48=0 gives 1.
        state.s57 = state.s164 ^ state.s57;
        state.s169 = state.s48 & ~state.s164;
        state.s104 = state.s164 ^ state.s48;
        
        state.s67 = state.s48 & ~state.s40;
        state.s187 = state.s48 & state.s40;
        // s187 reads s149 while it still holds s72 | s40. The next two lines then overwrite s149
        // with (s40 & s72) ^ (s48 & s40), which is s40 & (s72 ^ s48), so swapping these steps
        // would change s187.
        state.s187 = state.s149 ^ state.s187;
        state.s149 = state.s48 & state.s40;
        state.s149 = state.s90 ^ state.s149;
        // s90 is reassigned only after the line above has read its previous value, s40 & s72.
        state.s90 = state.s40 & state.s24;
        // s188 holds the bits of s72 outside s40; example: s72=0b1100, s40=0b1010 gives 0b0100.
        state.s188 = state.s72 & ~state.s40;
        
        state.s189 = state.s48 & ~state.s188;
        // Because s188 is s72 & ~s40, s190 = s188 | s40 reduces to s72 | s40.
        state.s190 = state.s188 | state.s40;
        state.s191 = state.s48 & state.s190;
        state.s191 = state.s188 ^ state.s191;
        // s156 is folded with s190, so the value s156 held on entry carries into its result
        // instead of being replaced.
        state.s156 = state.s190 ^ state.s156;
        state.s190 = state.s48 & state.s190;
        // s190 is overwritten only after s156 has used it. s164 is still s72 ^ s40 at this point
        // and is itself replaced two lines below, after this read.
        state.s190 = state.s164 ^ state.s190;
        // s188 becomes s48 & ~s188 only now, after s189, s190 and s191 have read its older value.
        state.s188 = state.s48 & ~state.s188;
        state.s164 = state.s48 & state.s40;
        state.s164 = state.s72 ^ state.s164;
        
        // Terms built so far stay in fields such as s149, s162, s164 and s187 to s196 until s64 is
        // recomputed further down, where each is combined with s64 and masked by s56 or s98.
        state.s192 = state.s48 & ~state.s40;
        state.s193 = state.s40 & ~state.s72;
        // s193 is s40 & ~s72, so s194 = s40 & ~s193 reduces to s40 & s72. Example: s40=0b1010 and
        // s72=0b1100 give s193=0b0010 and s194=0b1000.
        state.s194 = state.s40 & ~state.s193;
        // s189 adds s194 by XOR on top of s48 & ~s188 from above; s94 is folded with s194 the same
        // way, keeping its entry value in the mix.
        state.s189 = state.s194 ^ state.s189;
        state.s94 = state.s194 ^ state.s94;
        state.s194 = state.s48 & ~state.s193;
        // a ^ (b & ~a) equals a | b, so s194 becomes s193 | s48; example: s193=0b0010 and
        // s48=0b0101 give 0b0111.
        state.s194 = state.s193 ^ state.s194;
        state.s192 = state.s193 ^ state.s192;
        state.s195 = state.s48 & ~state.s193;
        state.s195 = state.s40 ^ state.s195;
        state.s196 = state.s193 ^ state.s48;
        
        // s154 is folded with s33 and then drives two chains: one ending in folds of s116 and s46,
        // the other masked by s49, cleared wherever s41 is set, and ending in s98.
        state.s154 = state.s33 ^ state.s154;
        state.s197 = state.s154 & state.s158;
        state.s197 = state.s71 ^ state.s197;
        state.s197 = state.s49 & ~state.s197;
        state.s197 = state.s179 ^ state.s197;
        state.s116 = state.s197 ^ state.s116;
        state.s46 = state.s116 ^ state.s46;
        state.s129 = state.s154 ^ state.s129;
        state.s129 = state.s49 & ~state.s129;
        state.s129 = state.s86 ^ state.s129;
        // Bits where s41 is 1 are forced to 0 here, so after the XOR with s112 those positions of
        // s98 receive s112 alone.
        state.s129 = state.s129 & ~state.s41;
        state.s34 = state.s154 ^ state.s34;
        state.s112 = state.s34 ^ state.s112;
        state.s129 = state.s112 ^ state.s129;
        state.s98 = state.s129 ^ state.s98;
        
        
        // s9 loses every bit that is set in s138. s138 is not folded until later in the method, so
        // this step reads its entry value.
        state.s9 = state.s9 & ~state.s138;
        state.s178 = state.s9 ^ state.s178;
        state.s118 = state.s178 ^ state.s118;
        state.s118 = state.s84 & ~state.s118;
        state.s118 = state.s25 ^ state.s118;
        state.s51 = state.s118 ^ state.s51;
        // s118 is reused for s161 ^ s51 once s51 has been folded; the value it held just before
        // was consumed by that fold.
        state.s118 = state.s161 ^ state.s51;
        state.s89 = state.s51 & ~state.s89;
        // A recurring shape starts here: a field is selected by s51, mixed with another field, and
        // then masked by s35, so the term drops out wherever the mask (s35, or ~s35 for the & ~
        // form) is 0.
        state.s150 = state.s51 & state.s150;
        state.s150 = state.s160 ^ state.s150;
        state.s150 = state.s35 & ~state.s150;
        state.s160 = state.s51 & ~state.s43;
        state.s160 = state.s22 ^ state.s160;
        state.s160 = state.s35 & state.s160;
        state.s22 = state.s51 & state.s59;
        state.s22 = state.s68 ^ state.s22;
        state.s153 = state.s51 & state.s153;
        state.s153 = state.s35 & state.s153;
        state.s153 = state.s89 ^ state.s153;
        // OR with s133 sets every bit where s133 is 1, and the s82 chain below uses & ~s133
        // instead. At a bit with s133=1, the s153, s174 and s160 terms therefore become 1, while
        // the s82 term becomes 0.
        state.s153 = state.s133 | state.s153;
        state.s87 = state.s51 & state.s87;
        state.s87 = state.s147 ^ state.s87;
        state.s36 = state.s51 & state.s36;
        state.s36 = state.s35 & ~state.s36;
        state.s174 = state.s51 & ~state.s174;
        state.s174 = state.s161 ^ state.s174;
        state.s174 = state.s35 & ~state.s174;
        state.s174 = state.s87 ^ state.s174;
        state.s174 = state.s133 | state.s174;
        state.s61 = state.s51 & ~state.s61;
        state.s61 = state.s146 ^ state.s61;
        state.s150 = state.s61 ^ state.s150;
        state.s174 = state.s150 ^ state.s174;
        // s16 is folded with the combined s174 term and then paired with s46 to prepare s174,
        // s150, s61, s146 and s87, which are read again once s70 is known.
        state.s16 = state.s174 ^ state.s16;
        // s90 still holds s40 & s24 from the opening section, so this keeps only the bits of s16
        // outside that overlap.
        state.s90 = state.s16 & ~state.s90;
        state.s174 = state.s16 & ~state.s46;
        state.s150 = state.s46 | state.s16;
        // (s46 | s16) & ~s46 reduces to s16 & ~s46.
        state.s61 = state.s150 & ~state.s46;
        state.s146 = state.s16 & state.s46;
        state.s87 = state.s46 & ~state.s16;
        state.s88 = state.s51 & state.s88;
        state.s88 = state.s115 ^ state.s88;
        state.s160 = state.s88 ^ state.s160;
        state.s160 = state.s133 | state.s160;
        state.s119 = state.s51 & ~state.s119;
        state.s119 = state.s125 ^ state.s119;
        state.s119 = state.s35 & state.s119;
        state.s119 = state.s22 ^ state.s119;
        state.s160 = state.s119 ^ state.s160;
        state.s56 = state.s160 ^ state.s56;
        // s94 is replaced by s56 & ~s94, keeping bits of the freshly folded s56 only where the
        // accumulated s94 is 0; example: s56=0b1110 and s94=0b0110 give 0b1000.
        state.s94 = state.s56 & ~state.s94;
        state.s175 = state.s51 & state.s175;
        state.s175 = state.s44 ^ state.s175;
        state.s175 = state.s35 & state.s175;
        state.s175 = state.s118 ^ state.s175;
        state.s151 = state.s51 & ~state.s151;
        state.s151 = state.s127 ^ state.s151;
        state.s82 = state.s51 & ~state.s82;
        state.s82 = state.s78 ^ state.s82;
        state.s82 = state.s35 & ~state.s82;
        state.s82 = state.s151 ^ state.s82;
        state.s82 = state.s82 & ~state.s133;
        state.s82 = state.s175 ^ state.s82;
        state.s170 = state.s82 ^ state.s170;
        // s82 is reused for s170 | s143 right after its chain was folded into s170; this is the
        // value the later s126 section XORs s156 into.
        state.s82 = state.s170 | state.s143;
        // s12 keeps only bits outside s51, the opposite selection from the s51 & x steps around
        // it.
        state.s12 = state.s12 & ~state.s51;
        state.s12 = state.s147 ^ state.s12;
        state.s36 = state.s12 ^ state.s36;
        state.s153 = state.s36 ^ state.s153;
        state.s30 = state.s153 ^ state.s30;
        // The s9 read here is the value already cleared by s138 at the start of this section. The
        // net result is s28 = s140 ^ (s126 & ~(s28 & ~s9)), which is then folded into s137.
        state.s28 = state.s28 & ~state.s9;
        state.s28 = state.s126 & ~state.s28;
        state.s28 = state.s140 ^ state.s28;
        state.s137 = state.s28 ^ state.s137;
        
        // s47 is folded with s137. From here s137, s140, s153, s36, s12 and others are reused as
        // intermediates built from s47 and masked by s63, s85, s141, s65 and s55.
        state.s47 = state.s137 ^ state.s47;
        state.s137 = state.s47 & ~state.s75;
        state.s137 = state.s52 ^ state.s137;
        // s28 must take the bits of s137 outside s63 before the next line overwrites s137 with s63
        // | s137.
        state.s28 = state.s137 & ~state.s63;
        state.s137 = state.s63 | state.s137;
        state.s140 = state.s166 ^ state.s47;
        state.s153 = state.s140 & ~state.s63;
        state.s120 = state.s140 ^ state.s120;
        state.s36 = state.s134 ^ state.s47;
        state.s36 = state.s36 & ~state.s63;
        state.s12 = state.s47 & state.s173;
        state.s12 = state.s52 ^ state.s12;
        // The entry value of s97 is read and combined with s47 before the field is reused, so it
        // affects this chain.
        state.s97 = state.s97 | state.s47;
        state.s97 = state.s26 ^ state.s97;
        state.s152 = state.s47 | state.s152;
        state.s152 = state.s113 ^ state.s152;
        state.s152 = state.s141 | state.s152;
        state.s113 = state.s66 ^ state.s47;
        state.s109 = state.s113 ^ state.s109;
        state.s113 = state.s47 & ~state.s173;
        state.s113 = state.s166 ^ state.s113;
        state.s99 = state.s99 | state.s47;
        state.s99 = state.s105 ^ state.s99;
        
        state.s26 = state.s77 | state.s47;
        state.s26 = state.s141 | state.s26;
        state.s147 = state.s47 & state.s52;
        state.s175 = state.s147 & ~state.s63;
        state.s151 = state.s47 & state.s39;
        // s39 ^ (s47 & s39) equals s39 & ~s47; example: s39=0b0110 and s47=0b0011 give 0b0100.
        state.s151 = state.s39 ^ state.s151;
        state.s153 = state.s151 ^ state.s153;
        state.s151 = state.s47 & ~state.s100;
        state.s151 = state.s52 ^ state.s151;
        state.s28 = state.s151 ^ state.s28;
        // OR with s85 sets s28 to all ones wherever s85 is 1. s85 is only folded much later, so
        // every s85 mask in this section uses its entry value.
        state.s28 = state.s85 | state.s28;
        state.s155 = state.s47 & state.s155;
        state.s155 = state.s135 ^ state.s155;
        state.s151 = state.s142 & ~state.s47;
        state.s151 = state.s101 ^ state.s151;
        state.s151 = state.s151 & ~state.s141;
        state.s151 = state.s122 ^ state.s151;
        state.s151 = state.s65 & ~state.s151;
        state.s151 = state.s109 ^ state.s151;
        state.s121 = state.s151 ^ state.s121;
        state.s151 = state.s47 & state.s39;
        state.s151 = state.s151 & ~state.s63;
        state.s109 = state.s47 & ~state.s39;
        state.s109 = state.s52 ^ state.s109;
        state.s109 = state.s109 & ~state.s63;
        state.s109 = state.s113 ^ state.s109;
        state.s109 = state.s109 & ~state.s85;
        state.s109 = state.s12 ^ state.s109;
        // s55 is never assigned in this method and acts only as a mask. Where s55 is 1, the OR
        // forms force s109, s36 and s100 to 1, while the & ~s55 form clears s66 there.
        state.s109 = state.s55 | state.s109;
        state.s12 = state.s47 & state.s135;
        state.s26 = state.s12 ^ state.s26;
        state.s26 = state.s65 & state.s26;
        state.s12 = state.s47 & ~state.s173;
        state.s12 = state.s148 ^ state.s12;
        state.s113 = state.s63 | state.s12;
        state.s151 = state.s12 ^ state.s151;
        state.s159 = state.s159 | state.s47;
        state.s159 = state.s96 ^ state.s159;
        state.s159 = state.s159 & ~state.s141;
        state.s159 = state.s97 ^ state.s159;
        state.s97 = state.s47 & state.s173;
        state.s97 = state.s148 ^ state.s97;
        state.s36 = state.s97 ^ state.s36;
        state.s36 = state.s85 | state.s36;
        state.s36 = state.s153 ^ state.s36;
        state.s36 = state.s36 | state.s55;
        state.s153 = state.s47 & state.s166;
        state.s153 = state.s148 ^ state.s153;
        state.s74 = state.s47 & state.s74;
        state.s74 = state.s79 ^ state.s74;
        state.s152 = state.s74 ^ state.s152;
        state.s74 = state.s47 & ~state.s148;
        state.s74 = state.s166 ^ state.s74;
        state.s157 = state.s74 ^ state.s157;
        state.s175 = state.s74 ^ state.s175;
        state.s175 = state.s175 & ~state.s85;
        state.s66 = state.s66 | state.s47;
        state.s66 = state.s79 ^ state.s66;
        state.s66 = state.s141 | state.s66;
        state.s66 = state.s99 ^ state.s66;
        state.s66 = state.s65 & state.s66;
        state.s66 = state.s152 ^ state.s66;
        // s60 is folded with the finished s66 chain, and s66 is then immediately reused for a new
        // chain starting from s47 & s39.
        state.s60 = state.s66 ^ state.s60;
        state.s66 = state.s47 & state.s39;
        state.s66 = state.s100 ^ state.s66;
        // s100 reads s66 between its two uses: here s66 holds s100 ^ (s47 & s39), built from
        // s100's entry value, and it is overwritten with s63 | s66 only afterwards.
        state.s100 = state.s63 & ~state.s66;
        state.s100 = state.s74 ^ state.s100;
        state.s100 = state.s100 & ~state.s85;
        state.s100 = state.s151 ^ state.s100;
        state.s100 = state.s55 | state.s100;
        state.s66 = state.s63 | state.s66;
        state.s66 = state.s147 ^ state.s66;
        state.s66 = state.s85 | state.s66;
        state.s66 = state.s157 ^ state.s66;
        state.s66 = state.s66 & ~state.s55;
        state.s157 = state.s47 & ~state.s75;
        state.s157 = state.s63 | state.s157;
        state.s157 = state.s153 ^ state.s157;
        state.s28 = state.s157 ^ state.s28;
        state.s109 = state.s28 ^ state.s109;
        // s18 is folded. The following lines pair it with s143 and s72 and leave the results in
        // s109, s28, s157, s153, s147 and s151 until s124 is available.
        state.s18 = state.s109 ^ state.s18;
        state.s109 = state.s18 ^ state.s143;
        state.s28 = state.s109 & ~state.s72;
        state.s157 = state.s143 & ~state.s18;
        state.s153 = state.s157 & state.s72;
        state.s147 = state.s143 & ~state.s18;
        state.s151 = state.s143 & state.s18;
        // s18 ^ (s143 & s18) equals s18 & ~s143; example: s18=1, s143=0 gives 1, while s18=1,
        // s143=1 gives 0.
        state.s151 = state.s18 ^ state.s151;
        state.s28 = state.s151 ^ state.s28;
        // s28 keeps only the s98 bits where (s109 & ~s72) ^ (s18 & ~s143) is 0.
        state.s28 = state.s98 & ~state.s28;
        state.s142 = state.s47 & ~state.s142;
        state.s142 = state.s135 ^ state.s142;
        state.s142 = state.s141 | state.s142;
        state.s142 = state.s155 ^ state.s142;
        state.s142 = state.s65 & ~state.s142;
        state.s142 = state.s159 ^ state.s142;
        // s64 is folded with the s142 chain. Each step below combines s64 with a term prepared at
        // the very start from s40, s48 and s72, then masks it with s56 or s98 before it is folded
        // into s95, s19 or s133.
        state.s64 = state.s142 ^ state.s64;
        // s149 still holds s40 & (s72 ^ s48) from the opening section at this point.
        state.s149 = state.s149 & state.s64;
        state.s149 = state.s162 ^ state.s149;
        state.s149 = state.s56 & ~state.s149;
        state.s188 = state.s64 | state.s188;
        state.s188 = state.s162 ^ state.s188;
        state.s94 = state.s188 ^ state.s94;
        state.s67 = state.s67 & ~state.s64;
        state.s67 = state.s156 ^ state.s67;
        state.s67 = state.s56 & state.s67;
        state.s188 = state.s189 & state.s64;
        state.s188 = state.s169 ^ state.s188;
        state.s149 = state.s188 ^ state.s149;
        state.s149 = state.s98 & ~state.s149;
        state.s149 = state.s94 ^ state.s149;
        state.s95 = state.s149 ^ state.s95;
        state.s149 = state.s64 & state.s156;
        state.s149 = state.s72 ^ state.s149;
        state.s196 = state.s64 & ~state.s196;
        state.s196 = state.s17 ^ state.s196;
        state.s196 = state.s56 & ~state.s196;
        state.s193 = state.s193 & state.s64;
        state.s193 = state.s191 ^ state.s193;
        state.s193 = state.s56 & ~state.s193;
        state.s193 = state.s149 ^ state.s193;
        state.s149 = state.s192 & state.s64;
        state.s149 = state.s194 ^ state.s149;
        state.s149 = state.s56 & state.s149;
        state.s194 = state.s64 | state.s72;
        state.s194 = state.s104 ^ state.s194;
        state.s191 = state.s64 & ~state.s104;
        state.s191 = state.s164 ^ state.s191;
        state.s191 = state.s56 & state.s191;
        state.s191 = state.s194 ^ state.s191;
        state.s195 = state.s195 & ~state.s64;
        state.s195 = state.s156 ^ state.s195;
        state.s189 = state.s64 & ~state.s189;
        state.s189 = state.s72 ^ state.s189;
        state.s196 = state.s189 ^ state.s196;
        state.s196 = state.s98 & ~state.s196;
        state.s196 = state.s191 ^ state.s196;
        // s65, still at its entry value, is XORed in after the s98 masking, so its bits pass
        // through unmasked; s196 is then held until s31 is folded.
        state.s196 = state.s196 ^ state.s65;
        state.s187 = state.s64 & ~state.s187;
        state.s187 = state.s104 ^ state.s187;
        state.s67 = state.s187 ^ state.s67;
        state.s27 = state.s27 & state.s64;
        state.s27 = state.s57 ^ state.s27;
        state.s149 = state.s27 ^ state.s149;
        state.s149 = state.s98 & ~state.s149;
        state.s149 = state.s193 ^ state.s149;
        state.s19 = state.s149 ^ state.s19;
        
        state.s192 = state.s192 & state.s64;
        state.s192 = state.s190 ^ state.s192;
        state.s192 = state.s56 & ~state.s192;
        state.s192 = state.s195 ^ state.s192;
        state.s192 = state.s98 & state.s192;
        state.s192 = state.s67 ^ state.s192;
        // s133 is folded only now, after it served as a mask in the s51 section, so those earlier
        // steps used its entry value while later masks see this new one.
        state.s133 = state.s192 ^ state.s133;
        
        state.s105 = state.s47 & ~state.s105;
        state.s105 = state.s77 ^ state.s105;
        state.s105 = state.s105 & ~state.s141;
        state.s77 = state.s47 & ~state.s39;
        state.s77 = state.s148 ^ state.s77;
        state.s77 = state.s77 & state.s63;
        state.s77 = state.s140 ^ state.s77;
        state.s140 = state.s47 & ~state.s173;
        state.s140 = state.s134 ^ state.s140;
        state.s113 = state.s140 ^ state.s113;
        state.s175 = state.s113 ^ state.s175;
        state.s66 = state.s175 ^ state.s66;
        // s138 is folded here. The clear of s9 earlier used its entry value, while the s126
        // section below reads this new value.
        state.s138 = state.s66 ^ state.s138;
        state.s134 = state.s47 & state.s134;
        state.s134 = state.s39 ^ state.s134;
        state.s134 = state.s63 | state.s134;
        state.s134 = state.s12 ^ state.s134;
        state.s134 = state.s134 & ~state.s85;
        state.s134 = state.s77 ^ state.s134;
        state.s100 = state.s134 ^ state.s100;
        // s130 is folded; s100 then becomes s130 | s42, and s134 becomes s163 & ~s130.
        state.s130 = state.s100 ^ state.s130;
        state.s100 = state.s130 | state.s42;
        state.s134 = state.s163 & ~state.s130;
        state.s75 = state.s47 & ~state.s75;
        state.s75 = state.s136 ^ state.s75;
        state.s137 = state.s75 ^ state.s137;
        state.s137 = state.s85 | state.s137;
        state.s137 = state.s120 ^ state.s137;
        state.s36 = state.s137 ^ state.s36;
        // s70 is folded. The lines after it derive a second set of terms from s70, s16, s46, s40
        // and s24, which are consumed once s38 and s32 are known.
        state.s70 = state.s36 ^ state.s70;
        state.s36 = state.s70 & ~state.s16;
        state.s137 = state.s70 & state.s16;
        state.s137 = state.s46 ^ state.s137;
        state.s120 = state.s70 & state.s146;
        state.s75 = state.s70 & state.s16;
        state.s75 = state.s150 ^ state.s75;
        state.s136 = state.s40 & ~state.s70;
        state.s77 = state.s70 & ~state.s24;
        state.s12 = state.s70 & state.s87;
        state.s12 = state.s146 ^ state.s12;
        state.s66 = state.s70 & ~state.s16;
        state.s66 = state.s146 ^ state.s66;
        state.s175 = state.s70 & ~state.s46;
        state.s175 = state.s150 ^ state.s175;
        state.s113 = state.s61 ^ state.s70;
        state.s140 = state.s70 | state.s40;
        // s140 is s70 | s40, so s148 = s140 & ~s40 reduces to s70 & ~s40.
        state.s148 = state.s140 & ~state.s40;
        state.s192 = state.s24 | state.s140;
        state.s67 = state.s140 & ~state.s24;
        state.s195 = state.s70 & state.s40;
        // s195 is s70 & s40, so s190 = s40 & ~s195 reduces to s40 & ~s70. Example: s40=0b1100 and
        // s70=0b1010 give s195=0b1000 and s190=0b0100.
        state.s190 = state.s40 & ~state.s195;
        state.s149 = state.s190 & ~state.s24;
        state.s193 = state.s24 | state.s190;
        state.s27 = state.s150 ^ state.s70;
        state.s57 = state.s70 & state.s16;
        state.s187 = state.s70 ^ state.s40;
        state.s104 = state.s70 & ~state.s146;
        state.s104 = state.s16 ^ state.s104;
        state.s61 = state.s70 & ~state.s61;
        state.s61 = state.s46 ^ state.s61;
        state.s191 = state.s70 & state.s87;
        state.s191 = state.s16 ^ state.s191;
        state.s189 = state.s70 & ~state.s40;
        state.s189 = state.s189 & ~state.s24;
        state.s156 = state.s70 & state.s174;
        state.s156 = state.s146 ^ state.s156;
        state.s194 = state.s70 & state.s16;
        state.s194 = state.s146 ^ state.s194;
        // s146 is overwritten only after the s70 lines above have read its earlier value, s16 &
        // s46.
        state.s146 = state.s47 & ~state.s39;
        state.s146 = state.s122 ^ state.s146;
        state.s105 = state.s146 ^ state.s105;
        state.s26 = state.s105 ^ state.s26;
        // s38 is folded. The terms prepared from s70 are each masked by ~s38 and then by s62 or
        // s54 before they reach s11, s168, s13 and s31.
        state.s38 = state.s26 ^ state.s38;
        state.s26 = state.s38 & ~state.s16;
        state.s26 = state.s137 ^ state.s26;
        state.s191 = state.s191 & ~state.s38;
        state.s191 = state.s27 ^ state.s191;
        state.s27 = state.s120 & ~state.s38;
        state.s27 = state.s46 ^ state.s27;
        state.s27 = state.s27 & ~state.s62;
        state.s156 = state.s156 & ~state.s38;
        state.s156 = state.s57 ^ state.s156;
        state.s150 = state.s150 | state.s38;
        state.s150 = state.s75 ^ state.s150;
        state.s150 = state.s150 & ~state.s62;
        state.s75 = state.s194 & ~state.s38;
        state.s75 = state.s87 ^ state.s75;
        state.s75 = state.s75 & ~state.s62;
        state.s87 = state.s174 & ~state.s38;
        state.s87 = state.s194 ^ state.s87;
        state.s87 = state.s87 & ~state.s62;
        state.s87 = state.s156 ^ state.s87;
        // This & ~ form keeps a term only where s54 is 1 and the inner value is 0.
        state.s87 = state.s54 & ~state.s87;
        state.s156 = state.s38 & ~state.s16;
        state.s156 = state.s174 ^ state.s156;
        state.s174 = state.s12 & ~state.s38;
        state.s174 = state.s61 ^ state.s174;
        state.s75 = state.s174 ^ state.s75;
        state.s75 = state.s54 & ~state.s75;
        state.s174 = state.s30 & ~state.s38;
        state.s61 = state.s38 | state.s113;
        state.s61 = state.s61 & ~state.s62;
        state.s175 = state.s175 | state.s38;
        state.s175 = state.s66 ^ state.s175;
        // At a bit where s62 is 1, s175 is forced to 1 before the XOR with s26, while the s27,
        // s150, s75, s87 and s61 terms, masked with & ~s62, are forced to 0.
        state.s175 = state.s62 | state.s175;
        state.s175 = state.s26 ^ state.s175;
        state.s87 = state.s175 ^ state.s87;
        // s11 is folded with the s87 chain; s87 is then rebuilt from s38 & s36 for the s31 chain.
        state.s11 = state.s87 ^ state.s11;
        state.s87 = state.s38 & state.s36;
        state.s87 = state.s87 & ~state.s62;
        state.s87 = state.s156 ^ state.s87;
        state.s87 = state.s54 & ~state.s87;
        state.s156 = state.s104 & ~state.s38;
        state.s156 = state.s137 ^ state.s156;
        state.s61 = state.s156 ^ state.s61;
        state.s75 = state.s61 ^ state.s75;
        state.s168 = state.s75 ^ state.s168;
        state.s120 = state.s38 & ~state.s120;
        state.s120 = state.s104 ^ state.s120;
        state.s27 = state.s120 ^ state.s27;
        state.s113 = state.s38 & ~state.s113;
        state.s113 = state.s137 ^ state.s113;
        state.s150 = state.s113 ^ state.s150;
        state.s150 = state.s54 & ~state.s150;
        state.s150 = state.s27 ^ state.s150;
        state.s13 = state.s150 ^ state.s13;
        state.s36 = state.s38 & state.s36;
        state.s36 = state.s12 ^ state.s36;
        state.s36 = state.s62 | state.s36;
        state.s36 = state.s191 ^ state.s36;
        state.s87 = state.s36 ^ state.s87;
        // s31 is folded. s87, s36, s191, s12, s150, s27 and s113 are then set from s196 and s31
        // and wait for s23.
        state.s31 = state.s87 ^ state.s31;
        state.s87 = state.s196 | state.s31;
        state.s36 = state.s196 ^ state.s31;
        state.s191 = state.s196 & ~state.s31;
        // s191 is s196 & ~s31, so s12 = s191 | s31 equals s196 | s31, the same bits as s87.
        state.s12 = state.s191 | state.s31;
        state.s150 = state.s31 & ~state.s196;
        // s150 is s31 & ~s196, so s27 = s31 & ~s150 reduces to s31 & s196, the same bits as s113.
        state.s27 = state.s31 & ~state.s150;
        state.s113 = state.s31 & state.s196;
        
        // s80 is folded with s9, which still holds the value cleared by s138 at the start of the
        // s51 section.
        state.s80 = state.s9 ^ state.s80;
        state.s123 = state.s80 ^ state.s123;
        state.s123 = state.s126 & ~state.s123;
        state.s123 = state.s103 ^ state.s123;
        state.s111 = state.s123 ^ state.s111;
        // s53 is folded and, together with s141, s131, s65, s45 and s117, builds the chain that
        // ends in s32.
        state.s53 = state.s111 ^ state.s53;
        state.s111 = state.s53 & ~state.s141;
        state.s123 = state.s111 & ~state.s131;
        state.s111 = state.s111 & ~state.s131;
        state.s103 = state.s141 | state.s53;
        state.s80 = state.s131 | state.s103;
        state.s80 = state.s103 ^ state.s80;
        state.s91 = state.s80 ^ state.s91;
        // s45 is only folded later, so every s45 mask in this section reads its entry value.
        state.s91 = state.s45 | state.s91;
        state.s80 = state.s103 & ~state.s141;
        state.s80 = state.s131 | state.s80;
        state.s111 = state.s103 ^ state.s111;
        state.s111 = state.s65 & ~state.s111;
        state.s111 = state.s141 ^ state.s111;
        state.s171 = state.s111 ^ state.s171;
        // s117 is applied both ways: the OR forces s171 to 1 where s117 is 1, while the & ~ below
        // forces s91 to 0 there.
        state.s171 = state.s117 | state.s171;
        state.s111 = state.s141 & ~state.s53;
        state.s108 = state.s111 ^ state.s108;
        state.s108 = state.s65 & state.s108;
        state.s91 = state.s108 ^ state.s91;
        state.s91 = state.s91 & ~state.s117;
        state.s108 = state.s111 & ~state.s131;
        state.s108 = state.s108 & ~state.s65;
        state.s108 = state.s45 | state.s108;
        state.s111 = state.s111 & ~state.s131;
        state.s111 = state.s103 ^ state.s111;
        state.s110 = state.s111 ^ state.s110;
        state.s110 = state.s45 | state.s110;
        state.s111 = state.s53 ^ state.s141;
        // s111 now holds s53 ^ s141, so s9 becomes s103 ^ (s131 | (s53 ^ s141)).
        state.s9 = state.s131 | state.s111;
        state.s9 = state.s103 ^ state.s9;
        state.s137 = state.s65 & ~state.s9;
        state.s123 = state.s111 ^ state.s123;
        state.s123 = state.s65 | state.s123;
        state.s120 = state.s53 & state.s141;
        state.s81 = state.s120 ^ state.s81;
        state.s81 = state.s45 | state.s81;
        state.s104 = state.s120 & ~state.s131;
        state.s104 = state.s103 ^ state.s104;
        state.s104 = state.s45 | state.s104;
        state.s75 = state.s131 | state.s120;
        state.s75 = state.s120 ^ state.s75;
        state.s172 = state.s75 ^ state.s172;
        state.s172 = state.s45 | state.s172;
        state.s75 = state.s120 & state.s65;
        state.s61 = state.s131 | state.s120;
        state.s61 = state.s111 ^ state.s61;
        state.s75 = state.s61 ^ state.s75;
        state.s108 = state.s75 ^ state.s108;
        state.s75 = state.s141 & ~state.s120;
        state.s61 = state.s131 | state.s75;
        state.s61 = state.s65 & ~state.s61;
        state.s156 = state.s131 | state.s75;
        state.s156 = state.s103 ^ state.s156;
        state.s61 = state.s156 ^ state.s61;
        state.s104 = state.s61 ^ state.s104;
        state.s104 = state.s104 & ~state.s117;
        state.s80 = state.s75 ^ state.s80;
        state.s165 = state.s80 ^ state.s165;
        state.s81 = state.s165 ^ state.s81;
        state.s171 = state.s81 ^ state.s171;
        // s32 is folded; the steps after it pair s32 with the s70 terms (s140, s195, s187, s148,
        // s136) and mask them by s16 and s48.
        state.s32 = state.s171 ^ state.s32;
        state.s171 = state.s148 ^ state.s32;
        state.s81 = state.s24 | state.s171;
        state.s165 = state.s171 & state.s24;
        state.s165 = state.s171 ^ state.s165;
        state.s165 = state.s16 & ~state.s165;
        state.s171 = state.s32 & ~state.s195;
        state.s171 = state.s140 ^ state.s171;
        state.s77 = state.s171 ^ state.s77;
        state.s77 = state.s16 & ~state.s77;
        state.s75 = state.s32 & state.s187;
        state.s75 = state.s140 ^ state.s75;
        state.s75 = state.s24 | state.s75;
        state.s61 = state.s32 & ~state.s140;
        state.s61 = state.s136 ^ state.s61;
        state.s81 = state.s61 ^ state.s81;
        state.s81 = state.s16 & ~state.s81;
        state.s61 = state.s32 & state.s70;
        state.s75 = state.s61 ^ state.s75;
        state.s81 = state.s75 ^ state.s81;
        state.s81 = state.s48 & state.s81;
        state.s75 = state.s32 & ~state.s195;
        state.s75 = state.s136 ^ state.s75;
        state.s189 = state.s75 ^ state.s189;
        state.s77 = state.s189 ^ state.s77;
        state.s77 = state.s48 & state.s77;
        state.s189 = state.s32 & state.s70;
        state.s189 = state.s40 ^ state.s189;
        state.s149 = state.s189 ^ state.s149;
        state.s149 = state.s16 & state.s149;
        state.s189 = state.s32 & ~state.s140;
        state.s189 = state.s148 ^ state.s189;
        state.s149 = state.s189 ^ state.s149;
        state.s149 = state.s48 & ~state.s149;
        state.s187 = state.s32 & ~state.s187;
        state.s187 = state.s195 ^ state.s187;
        state.s67 = state.s187 ^ state.s67;
        state.s187 = state.s32 & state.s140;
        state.s187 = state.s190 ^ state.s187;
        state.s193 = state.s187 ^ state.s193;
        state.s193 = state.s16 & state.s193;
        // s92 still holds s24 | s40 from the opening section, and s90 still holds the s16 & ~s90
        // value set after s16 was folded; both are combined here.
        state.s92 = state.s187 ^ state.s92;
        state.s90 = state.s92 ^ state.s90;
        state.s149 = state.s90 ^ state.s149;
        state.s149 = state.s149 ^ state.s131;
        state.s90 = state.s32 & state.s70;
        state.s90 = state.s70 ^ state.s90;
        state.s90 = state.s90 & state.s24;
        state.s90 = state.s16 & ~state.s90;
        state.s90 = state.s67 ^ state.s90;
        state.s67 = state.s32 & ~state.s140;
        state.s67 = state.s140 ^ state.s67;
        state.s192 = state.s67 ^ state.s192;
        state.s192 = state.s16 & state.s192;
        state.s192 = state.s48 & ~state.s192;
        state.s192 = state.s90 ^ state.s192;
        // s41 is folded. s192, s90 and s67 all become s41 & ~s168, s140 becomes (s168 | s41) ^
        // s41, which is s168 & ~s41, and s92 becomes s168 | s41.
        state.s41 = state.s192 ^ state.s41;
        state.s192 = state.s41 & ~state.s168;
        state.s90 = state.s41 & ~state.s168;
        state.s67 = state.s41 & ~state.s168;
        state.s140 = state.s168 | state.s41;
        state.s140 = state.s41 ^ state.s140;
        state.s92 = state.s168 | state.s41;
        state.s187 = state.s32 & ~state.s70;
        state.s187 = state.s148 ^ state.s187;
        state.s148 = state.s187 ^ state.s24;
        state.s193 = state.s148 ^ state.s193;
        state.s77 = state.s193 ^ state.s77;
        // s59 is folded. s77, s193, s148, s190, s195, s189 and s75 record how s59 and s13 overlap,
        // and several of them are read again after s35 is folded.
        state.s59 = state.s77 ^ state.s59;
        state.s77 = state.s13 | state.s59;
        state.s193 = state.s59 & state.s13;
        state.s148 = state.s59 ^ state.s13;
        state.s190 = state.s13 & ~state.s59;
        // s190 is s13 & ~s59, so s195 = s13 & ~s190 reduces to s13 & s59. Example: s13=0b1100 and
        // s59=0b1010 give s190=0b0100 and s195=0b1000.
        state.s195 = state.s13 & ~state.s190;
        state.s189 = state.s59 & ~state.s13;
        // s189 is s59 & ~s13, so s13 | s189 equals s13 | s59.
        state.s75 = state.s13 | state.s189;
        state.s187 = state.s24 | state.s187;
        state.s187 = state.s171 ^ state.s187;
        state.s165 = state.s187 ^ state.s165;
        state.s81 = state.s165 ^ state.s81;
        // s63 is folded only now, after every mask use in the s47 section, so those uses saw its
        // entry value.
        state.s63 = state.s81 ^ state.s63;
        state.s80 = state.s65 | state.s80;
        state.s80 = state.s9 ^ state.s80;
        state.s80 = state.s80 & ~state.s45;
        state.s120 = state.s65 | state.s120;
        state.s172 = state.s120 ^ state.s172;
        state.s172 = state.s117 | state.s172;
        state.s172 = state.s108 ^ state.s172;
        // s126 is folded, and the terms below combine it with s143, s20, s170, s50 and the folded
        // s138.
        state.s126 = state.s172 ^ state.s126;
        state.s172 = state.s126 & ~state.s143;
        state.s108 = state.s172 & ~state.s20;
        state.s108 = state.s126 ^ state.s108;
        state.s120 = state.s170 | state.s108;
        state.s120 = state.s126 ^ state.s120;
        state.s120 = state.s50 | state.s120;
        state.s65 = state.s172 & ~state.s170;
        state.s9 = state.s172 & ~state.s170;
        state.s167 = state.s126 & ~state.s167;
        state.s167 = state.s10 ^ state.s167;
        // s10 starts as s138 & s167, gains s139 by XOR, and is read into the s83 chain before
        // being reset after the second fold of s51.
        state.s10 = state.s138 & state.s167;
        state.s81 = state.s126 | state.s76;
        state.s81 = state.s81 & ~state.s138;
        state.s81 = state.s167 ^ state.s81;
        state.s167 = state.s143 & ~state.s126;
        state.s165 = state.s167 & ~state.s20;
        state.s187 = state.s165 & ~state.s170;
        state.s165 = state.s170 | state.s165;
        state.s139 = state.s126 | state.s139;
        state.s139 = state.s73 ^ state.s139;
        state.s10 = state.s139 ^ state.s10;
        // s139 is overwritten with s143 | s126 right after its previous value was folded into s10.
        state.s139 = state.s143 | state.s126;
        state.s171 = state.s20 | state.s139;
        state.s136 = state.s170 | state.s139;
        state.s136 = state.s139 ^ state.s136;
        state.s61 = state.s139 & ~state.s20;
        state.s61 = state.s143 ^ state.s61;
        state.s9 = state.s61 ^ state.s9;
        state.s9 = state.s50 | state.s9;
        state.s61 = state.s139 & ~state.s20;
        state.s156 = state.s139 & ~state.s20;
        // s139 is s143 | s126, so s103 reduces to s143 & ~s126.
        state.s103 = state.s139 & ~state.s126;
        state.s175 = state.s20 | state.s103;
        state.s175 = state.s172 ^ state.s175;
        state.s26 = state.s139 & ~state.s20;
        state.s26 = state.s170 | state.s26;
        state.s177 = state.s126 & state.s177;
        state.s177 = state.s138 & ~state.s177;
        state.s66 = state.s143 & state.s126;
        state.s194 = state.s66 & ~state.s20;
        state.s194 = state.s126 ^ state.s194;
        state.s57 = state.s170 | state.s194;
        state.s194 = state.s194 & state.s170;
        state.s194 = state.s126 ^ state.s194;
        state.s194 = state.s50 | state.s194;
        state.s105 = state.s126 & ~state.s66;
        state.s146 = state.s20 | state.s105;
        state.s146 = state.s139 ^ state.s146;
        state.s165 = state.s146 ^ state.s165;
        state.s120 = state.s165 ^ state.s120;
        state.s156 = state.s105 ^ state.s156;
        state.s82 = state.s156 ^ state.s82;
        state.s82 = state.s82 & ~state.s50;
        state.s82 = state.s136 ^ state.s82;
        state.s82 = state.s121 & ~state.s82;
        state.s187 = state.s66 ^ state.s187;
        state.s136 = state.s66 & ~state.s20;
        state.s136 = state.s167 ^ state.s136;
        state.s167 = state.s20 | state.s126;
        state.s167 = state.s139 ^ state.s167;
        state.s167 = state.s170 & ~state.s167;
        state.s167 = state.s126 ^ state.s167;
        state.s167 = state.s167 & ~state.s50;
        
        // s15 keeps only bits outside the folded s126.
        state.s15 = state.s15 & ~state.s126;
        
        state.s83 = state.s126 & state.s83;
        state.s83 = state.s107 ^ state.s83;
        state.s83 = state.s138 & state.s83;
        state.s83 = state.s185 ^ state.s83;
        state.s83 = state.s170 | state.s83;
        state.s83 = state.s10 ^ state.s83;
        // s51 is folded a second time. The first fold fed the terms masked by s35 and s133, and
        // this one feeds the s195 and s189 selections that follow.
        state.s51 = state.s83 ^ state.s51;
        state.s83 = state.s51 & ~state.s195;
        state.s83 = state.s59 ^ state.s83;
        state.s83 = state.s133 | state.s83;
        state.s10 = state.s51 & ~state.s189;
        state.s185 = state.s143 ^ state.s126;
        state.s107 = state.s185 & ~state.s20;
        state.s107 = state.s66 ^ state.s107;
        state.s57 = state.s107 ^ state.s57;
        state.s194 = state.s57 ^ state.s194;
        state.s171 = state.s185 ^ state.s171;
        state.s26 = state.s171 ^ state.s26;
        state.s9 = state.s26 ^ state.s9;
        state.s82 = state.s9 ^ state.s82;
        
        // s23 is folded; each term below uses s23 to select between pairs prepared after s31 was
        // folded.
        state.s23 = state.s82 ^ state.s23;
        state.s82 = state.s23 & state.s196;
        // s196 ^ (s23 & s196) equals s196 & ~s23.
        state.s82 = state.s196 ^ state.s82;
        state.s9 = state.s87 ^ state.s23;
        state.s26 = state.s23 & state.s196;
        state.s26 = state.s31 ^ state.s26;
        state.s171 = state.s23 & state.s150;
        state.s57 = state.s23 & ~state.s196;
        state.s57 = state.s196 ^ state.s57;
        state.s107 = state.s23 & state.s31;
        state.s107 = state.s150 ^ state.s107;
        state.s66 = state.s23 & state.s191;
        state.s66 = state.s12 ^ state.s66;
        state.s12 = state.s23 & state.s12;
        state.s12 = state.s113 ^ state.s12;
        state.s139 = state.s23 & ~state.s36;
        state.s139 = state.s150 ^ state.s139;
        state.s156 = state.s23 & ~state.s196;
        state.s156 = state.s31 ^ state.s156;
        state.s105 = state.s23 & ~state.s196;
        state.s105 = state.s191 ^ state.s105;
        state.s165 = state.s23 & state.s36;
        state.s165 = state.s36 ^ state.s165;
        state.s146 = state.s23 & ~state.s87;
        state.s146 = state.s113 ^ state.s146;
        state.s113 = state.s23 & state.s196;
        state.s113 = state.s191 ^ state.s113;
        
        state.s191 = state.s185 & ~state.s20;
        state.s191 = state.s172 ^ state.s191;
        state.s65 = state.s191 ^ state.s65;
        state.s65 = state.s65 & ~state.s50;
        state.s65 = state.s121 & ~state.s65;
        state.s191 = state.s170 | state.s185;
        state.s191 = state.s108 ^ state.s191;
        state.s191 = state.s191 & ~state.s50;
        state.s191 = state.s187 ^ state.s191;
        state.s191 = state.s121 & state.s191;
        state.s191 = state.s120 ^ state.s191;
        state.s114 = state.s191 ^ state.s114;
        state.s61 = state.s185 ^ state.s61;
        state.s61 = state.s170 | state.s61;
        state.s61 = state.s175 ^ state.s61;
        state.s167 = state.s61 ^ state.s167;
        state.s65 = state.s167 ^ state.s65;
        
        // s45 is folded here, after the s53 section has read its entry value.
        state.s45 = state.s65 ^ state.s45;
        state.s181 = state.s181 & ~state.s126;
        state.s102 = state.s126 & state.s102;
        state.s102 = state.s138 & state.s102;
        state.s128 = state.s126 & ~state.s128;
        state.s128 = state.s186 ^ state.s128;
        state.s128 = state.s138 & state.s128;
        state.s128 = state.s15 ^ state.s128;
        state.s128 = state.s170 | state.s128;
        state.s182 = state.s126 & state.s182;
        state.s182 = state.s106 ^ state.s182;
        state.s182 = state.s138 & state.s182;
        state.s182 = state.s181 ^ state.s182;
        state.s182 = state.s170 | state.s182;
        state.s182 = state.s81 ^ state.s182;
        // s47 is folded a second time with the s182 chain; its first fold drove the section that
        // fed s60, s18, s138 and s130.
        state.s47 = state.s182 ^ state.s47;
        state.s182 = state.s170 | state.s126;
        state.s182 = state.s136 ^ state.s182;
        state.s182 = state.s50 | state.s182;
        state.s183 = state.s126 & ~state.s183;
        state.s183 = state.s69 ^ state.s183;
        state.s69 = state.s20 | state.s126;
        state.s69 = state.s170 | state.s69;
        state.s69 = state.s103 ^ state.s69;
        state.s182 = state.s69 ^ state.s182;
        state.s182 = state.s121 & ~state.s182;
        state.s182 = state.s194 ^ state.s182;
        // s85 is folded after masking the s47 section with its entry value. The lines that follow
        // derive a family of terms from s85, s41 and s168.
        state.s85 = state.s182 ^ state.s85;
        state.s182 = state.s41 | state.s85;
        state.s194 = state.s168 | state.s182;
        state.s182 = state.s168 | state.s182;
        // (s168 | s41 | s85) ^ s85 reduces to (s168 | s41) & ~s85.
        state.s182 = state.s85 ^ state.s182;
        
        state.s69 = state.s85 ^ state.s41;
        state.s103 = state.s168 | state.s69;
        state.s136 = state.s69 & ~state.s168;
        state.s81 = state.s69 ^ state.s168;
        
        state.s181 = state.s41 & ~state.s85;
        // s181 is s41 & ~s85, so s41 & ~s181 reduces to s41 & s85.
        state.s106 = state.s41 & ~state.s181;
        state.s106 = state.s168 | state.s106;
        state.s106 = state.s181 ^ state.s106;
        state.s192 = state.s181 ^ state.s192;
        state.s136 = state.s181 ^ state.s136;
        
        state.s15 = state.s85 & state.s41;
        state.s15 = state.s15 ^ state.s168;
        state.s186 = state.s85 & ~state.s41;
        state.s65 = state.s41 | state.s186;
        state.s103 = state.s65 ^ state.s103;
        state.s65 = state.s65 & ~state.s168;
        state.s65 = state.s85 ^ state.s65;
        state.s167 = state.s168 | state.s186;
        state.s167 = state.s69 ^ state.s167;
        state.s69 = state.s186 & ~state.s168;
        state.s67 = state.s186 ^ state.s67;
        
        state.s180 = state.s126 & ~state.s180;
        state.s180 = state.s163 ^ state.s180;
        state.s180 = state.s138 & ~state.s180;
        state.s180 = state.s183 ^ state.s180;
        state.s128 = state.s180 ^ state.s128;
        
        // s33 is folded. s95 then masks each term, through & or & ~, before the result lands in
        // s182, s128, s140, s92, s181, s67 and s15.
        state.s33 = state.s128 ^ state.s33;
        state.s182 = state.s182 & ~state.s33;
        state.s182 = state.s81 ^ state.s182;
        state.s128 = state.s140 & state.s33;
        state.s128 = state.s92 ^ state.s128;
        state.s128 = state.s95 & ~state.s128;
        state.s65 = state.s33 | state.s65;
        state.s90 = state.s33 & ~state.s90;
        state.s90 = state.s103 ^ state.s90;
        // s140 still holds s168 & ~s41 from the s41 step.
        state.s140 = state.s140 & state.s33;
        state.s140 = state.s194 ^ state.s140;
        state.s128 = state.s140 ^ state.s128;
        state.s140 = state.s181 & ~state.s33;
        state.s140 = state.s181 ^ state.s140;
        state.s140 = state.s95 & ~state.s140;
        state.s140 = state.s90 ^ state.s140;
        state.s167 = state.s33 & ~state.s167;
        state.s167 = state.s81 ^ state.s167;
        state.s92 = state.s33 & ~state.s92;
        state.s92 = state.s136 ^ state.s92;
        state.s92 = state.s95 & ~state.s92;
        state.s92 = state.s65 ^ state.s92;
        state.s181 = state.s33 & ~state.s181;
        state.s181 = state.s85 ^ state.s181;
        state.s181 = state.s95 & ~state.s181;
        state.s181 = state.s182 ^ state.s181;
        state.s106 = state.s106 ^ state.s33;
        state.s182 = state.s33 & ~state.s15;
        state.s182 = state.s85 ^ state.s182;
        state.s182 = state.s182 & state.s95;
        state.s182 = state.s106 ^ state.s182;
        state.s15 = state.s33 | state.s15;
        state.s15 = state.s81 ^ state.s15;
        state.s15 = state.s95 & ~state.s15;
        state.s81 = state.s41 | state.s33;
        state.s67 = state.s67 & state.s33;
        state.s67 = state.s192 ^ state.s67;
        state.s67 = state.s95 & ~state.s67;
        state.s67 = state.s167 ^ state.s67;
        state.s167 = state.s33 & ~state.s41;
        state.s69 = state.s69 & state.s33;
        state.s69 = state.s41 ^ state.s69;
        state.s15 = state.s69 ^ state.s15;
        state.s69 = state.s33 & ~state.s41;
        
        state.s184 = state.s126 & state.s184;
        state.s184 = state.s145 ^ state.s184;
        state.s102 = state.s184 ^ state.s102;
        state.s102 = state.s102 & ~state.s170;
        state.s73 = state.s126 & ~state.s73;
        state.s73 = state.s176 ^ state.s73;
        state.s177 = state.s73 ^ state.s177;
        state.s102 = state.s177 ^ state.s102;
        // s102 ends as this chain XOR s53, the value s53 has held since its fold in the s131
        // section.
        state.s102 = state.s102 ^ state.s53;
        // s131 is overwritten only after every earlier read of it. s53 & ~s131 then feeds s123,
        // s80 and s104, which are folded into s124.
        state.s131 = state.s53 & ~state.s131;
        state.s131 = state.s111 ^ state.s131;
        state.s123 = state.s131 ^ state.s123;
        state.s80 = state.s123 ^ state.s80;
        state.s104 = state.s80 ^ state.s104;
        
        // s124 is folded, and together with s18, s143, s72, s98 and s121 it builds the chains that
        // fold into s39, s49, s21 and s35.
        state.s124 = state.s104 ^ state.s124;
        state.s104 = state.s18 & ~state.s124;
        state.s80 = state.s143 & state.s104;
        state.s123 = state.s124 & state.s18;
        state.s111 = state.s143 & state.s123;
        state.s111 = state.s104 ^ state.s111;
        state.s111 = state.s72 | state.s111;
        state.s104 = state.s18 | state.s124;
        state.s104 = state.s143 & ~state.s104;
        state.s104 = state.s104 & state.s72;
        state.s104 = state.s109 ^ state.s104;
        state.s109 = state.s124 & ~state.s18;
        state.s53 = state.s143 & state.s109;
        // s109 is s124 & ~s18, so s109 ^ (s143 & s109) reduces to s124 & ~s18 & ~s143.
        state.s53 = state.s109 ^ state.s53;
        state.s53 = state.s53 & state.s72;
        state.s80 = state.s109 ^ state.s80;
        state.s177 = state.s72 | state.s80;
        state.s80 = state.s80 & state.s72;
        state.s109 = state.s18 | state.s109;
        state.s73 = state.s143 & state.s109;
        state.s73 = state.s123 ^ state.s73;
        state.s80 = state.s73 ^ state.s80;
        state.s109 = state.s109 ^ state.s143;
        state.s109 = state.s72 & state.s109;
        state.s109 = state.s151 ^ state.s109;
        state.s109 = state.s98 & ~state.s109;
        state.s151 = state.s124 & ~state.s72;
        state.s151 = state.s157 ^ state.s151;
        state.s151 = state.s98 & ~state.s151;
        state.s151 = state.s80 ^ state.s151;
        state.s151 = state.s151 & ~state.s121;
        state.s80 = state.s124 ^ state.s18;
        state.s153 = state.s80 ^ state.s153;
        state.s153 = state.s98 & state.s153;
        state.s153 = state.s104 ^ state.s153;
        state.s104 = state.s143 & ~state.s80;
        state.s104 = state.s18 ^ state.s104;
        state.s157 = state.s72 | state.s104;
        state.s104 = state.s72 | state.s104;
        state.s73 = state.s143 & ~state.s80;
        state.s73 = state.s124 ^ state.s73;
        state.s104 = state.s73 ^ state.s104;
        state.s104 = state.s98 & ~state.s104;
        state.s104 = state.s177 ^ state.s104;
        state.s104 = state.s104 & ~state.s121;
        state.s177 = state.s143 & ~state.s80;
        state.s177 = state.s72 | state.s177;
        state.s123 = state.s143 & ~state.s124;
        state.s123 = state.s80 ^ state.s123;
        state.s123 = state.s123 ^ state.s72;
        state.s147 = state.s124 ^ state.s147;
        state.s111 = state.s147 ^ state.s111;
        state.s28 = state.s111 ^ state.s28;
        state.s104 = state.s28 ^ state.s104;
        // s39 is folded; s26, set from s23 earlier, then keeps only the bits outside the new s39.
        state.s39 = state.s104 ^ state.s39;
        state.s26 = state.s26 & ~state.s39;
        state.s104 = state.s98 & state.s147;
        state.s104 = state.s123 ^ state.s104;
        state.s151 = state.s104 ^ state.s151;
        // s49 is folded; paired with s33 and s41, it fills s151, s104, s123, s111 and others.
        state.s49 = state.s151 ^ state.s49;
        state.s151 = state.s49 ^ state.s33;
        state.s104 = state.s41 | state.s49;
        state.s104 = state.s151 ^ state.s104;
        state.s123 = state.s49 & ~state.s33;
        state.s28 = state.s123 & ~state.s41;
        state.s111 = state.s123 & ~state.s41;
        state.s176 = state.s33 | state.s123;
        state.s184 = state.s176 & ~state.s41;
        state.s145 = state.s176 & ~state.s41;
        state.s145 = state.s33 ^ state.s145;
        state.s69 = state.s123 ^ state.s69;
        state.s192 = state.s123 & ~state.s41;
        state.s192 = state.s33 ^ state.s192;
        state.s106 = state.s49 | state.s33;
        state.s81 = state.s106 ^ state.s81;
        state.s106 = state.s49 & ~state.s41;
        state.s65 = state.s33 & ~state.s49;
        state.s111 = state.s65 ^ state.s111;
        // s65 is s33 & ~s49, so s136 = s33 & ~s65 reduces to s33 & s49.
        state.s136 = state.s33 & ~state.s65;
        state.s184 = state.s136 ^ state.s184;
        state.s90 = state.s41 | state.s136;
        state.s90 = state.s65 ^ state.s90;
        state.s194 = state.s65 & ~state.s41;
        state.s194 = state.s176 ^ state.s194;
        state.s176 = state.s65 ^ state.s41;
        state.s103 = state.s49 & ~state.s41;
        state.s103 = state.s49 ^ state.s103;
        state.s180 = state.s49 & state.s33;
        state.s180 = state.s180 & ~state.s41;
        state.s180 = state.s136 ^ state.s180;
        state.s157 = state.s147 ^ state.s157;
        state.s157 = state.s98 & state.s157;
        state.s177 = state.s147 ^ state.s177;
        state.s157 = state.s177 ^ state.s157;
        state.s157 = state.s157 | state.s121;
        state.s157 = state.s153 ^ state.s157;
        state.s21 = state.s157 ^ state.s21;
        state.s157 = state.s143 & state.s124;
        state.s157 = state.s80 ^ state.s157;
        state.s80 = state.s72 & state.s157;
        state.s80 = state.s147 ^ state.s80;
        state.s109 = state.s80 ^ state.s109;
        state.s157 = state.s72 & ~state.s157;
        state.s157 = state.s73 ^ state.s157;
        state.s157 = state.s98 & state.s157;
        state.s157 = state.s53 ^ state.s157;
        state.s157 = state.s121 | state.s157;
        state.s157 = state.s109 ^ state.s157;
        // s35 is folded. Its overlap with s13, s59, s189, s190 and s148 is then masked by s51 and
        // s133 to finish s157, s73, s77, s183 and s83.
        state.s35 = state.s157 ^ state.s35;
        state.s157 = state.s35 & state.s13;
        // s13 ^ (s35 & s13) equals s13 & ~s35, so s157 becomes s51 & ~(s13 & ~s35).
        state.s157 = state.s13 ^ state.s157;
        state.s157 = state.s51 & ~state.s157;
        state.s109 = state.s35 & state.s189;
        state.s109 = state.s13 ^ state.s109;
        state.s53 = state.s51 & ~state.s109;
        state.s109 = state.s51 & ~state.s109;
        state.s73 = state.s13 ^ state.s35;
        state.s73 = state.s51 & ~state.s73;
        state.s80 = state.s35 & state.s148;
        state.s80 = state.s148 ^ state.s80;
        state.s147 = state.s51 & ~state.s35;
        state.s153 = state.s35 & state.s13;
        state.s153 = state.s195 ^ state.s153;
        state.s153 = state.s51 & ~state.s153;
        state.s177 = state.s35 & ~state.s189;
        state.s177 = state.s190 ^ state.s177;
        state.s147 = state.s177 ^ state.s147;
        state.s157 = state.s177 ^ state.s157;
        state.s157 = state.s157 & ~state.s133;
        state.s177 = state.s35 & ~state.s13;
        state.s177 = state.s190 ^ state.s177;
        state.s177 = state.s51 & state.s177;
        state.s136 = state.s35 & state.s190;
        state.s136 = state.s190 ^ state.s136;
        state.s183 = state.s35 & ~state.s190;
        state.s183 = state.s59 ^ state.s183;
        state.s73 = state.s183 ^ state.s73;
        state.s73 = state.s73 & ~state.s133;
        state.s77 = state.s35 & ~state.s77;
        state.s77 = state.s77 & ~state.s51;
        state.s77 = state.s133 | state.s77;
        state.s77 = state.s147 ^ state.s77;
        state.s147 = state.s35 & state.s59;
        state.s147 = state.s195 ^ state.s147;
        state.s147 = state.s51 & ~state.s147;
        state.s183 = state.s35 & state.s13;
        state.s183 = state.s51 & ~state.s183;
        state.s183 = state.s80 ^ state.s183;
        state.s183 = state.s183 & ~state.s133;
        state.s186 = state.s35 & ~state.s190;
        state.s186 = state.s13 ^ state.s186;
        state.s10 = state.s186 ^ state.s10;
        // Last step: s83, still s133 | (s59 ^ (s51 & ~s195)), is folded with s10, which was reset
        // to s51 & ~s189 after the second s51 fold and has just gained s186.
        state.s83 = state.s10 ^ state.s83;
    }
}
