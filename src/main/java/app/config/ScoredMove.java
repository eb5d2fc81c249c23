package app.config;

/**
 * Pairs a move with its ordering score; higher scores are searched first.
 */
public final class ScoredMove {
    public ScoredMove(Move move, short score) {
        this.move = move;
        this.score = score;
    }

    /**
     * The move we wish to evaluate
     */
    public Move move;

    /**
     * The score given by mvv_lva
     */
    public short score;
}
