package app.config;

/**
 * Class MoveStack - stack of the moves played
 */
public final class MoveStack {

    /**
     * Construct an empty move stack
     */
    public MoveStack() {
        stack = new ArrayStack();
    }

    /**
     * Obtain the topmost move node in the stack
     *
     * @return The topmost move node, or null if the stack is empty
     */
    public final MoveNode peek() {
        // Returns the top node without removing it; null on an empty stack.
        MoveNode last;
        if (stack.isEmpty()) {
            last = null;
        } else {
            ArrayStack temp = stack;
            last = (MoveNode) (temp.isEmpty() ? null : temp.items[temp.count - 1]);
        }
        return last;
    }

    /**
     * Register a new move node on top, carrying over the squares of the previous topmost node
     *
     * @param move
     *     The move to register in the move stack
     */
    public final void push(Move move) {
        MoveNode top = peek();
        // A new node takes over all marked squares of the previous top, so the top node always
        // holds every square ever moved from or to.
        MoveNode tail = (top == null) ? (new MoveNode(move)) : (new MoveNode(move, peek()));
        stack.push(tail);
    }

    /**
     * Check if the square is marked in the topmost node of the move stack
     *
     * @param square
     *     The square to check against
     * @return Whether a move has been made from or to the square
     */
    public final boolean containsSquare(final Square square) {
        // Only the top node is needed, because the marks build up from node to node.
        MoveNode top = peek();

        // Test the bit of the square index in the topmost node's squares
        return top != null && (top.squares & 1L << square.index) != 0;
    }

    /**
     * Remove the newest move in the move stack
     */
    public final void pop() {
        ArrayStack temp = stack;
        if (!temp.isEmpty()) {
            // The freed slot is set to null so the popped node is no longer referenced.
            temp.count--;
            temp.items[temp.count] = null;
        }
    }

    /**
     * Returns the number of moves in the move stack
     *
     * @return The size of the move stack
     */
    public final int size() {
        return stack.count;
    }

    public ArrayStack stack;

}
