/*
 * Chooses a move by iterative deepening: run raises the depth field by one each pass and calls
 * findBestMove, which tries every root move and scores it with the recursive alphaBeta, a minimax
 * search with alpha-beta cutoffs. At the horizon, alphaBeta scores the position from piece values,
 * table bonuses and king-attack checks. The history stack is shared across the whole search: each
 * move is pushed before its subtree is searched and popped on every way out, including when an
 * InterruptedException unwinds the recursion. The depth field is the horizon for every recursive
 * call.
 */
package app.config;

public final class Searcher implements Runnable {
	public CheckDetector evaluator;
	public int depth;
	public Board position;
	public boolean whiteToMove;
	public MoveStack history;
	public MoveGenerator moveGenerator;
	/**
	 * Checked before each move is tried, but it only interrupts once depth is above 1, so the
	 * first iteration always finishes. It also ends run's loop.
	 */
	private boolean stopRequested;
	private Console output;
	private long nodeCount;
	/**
	 * Holds the result of the last iteration that finished, so an interrupted deeper pass never
	 * replaces it.
	 */
	private ScoredMove bestMove = null;
	private int maxDepth;

	public Searcher(MoveStack history, Board position, int variant, boolean whiteToMove, int maxDepth) {
		this.history = history;
		this.position = position;
		this.whiteToMove = whiteToMove;
		this.maxDepth = maxDepth;
		// The generator must exist before the CheckDetector is built with it; the generator then
		// gets a reference back to that detector.
		moveGenerator = new MoveGenerator(history, variant);
		evaluator = new CheckDetector(history, moveGenerator);
		this.moveGenerator.checker = this.evaluator;
		output = position.game.logger;
	}

	private ScoredMove findBestMove(boolean computerIsWhite)
			throws InterruptedException {
		Move[] moves = moveGenerator.generate(this.position, computerIsWhite);
		ScoredMove result = null;
		if (computerIsWhite) {
			int bestPly = -1;
			short bestScore = Short.MIN_VALUE;
			for (int i = 0, nm = moves.length; i < nm; i++) {
				if (stopRequested && this.depth > 1)
					throw new InterruptedException("Search interrupted at depth "
							+ depth);
				// The move stays on the history for the whole subtree search and is popped on
				// every path out, so the stack's size keeps matching the search depth.
				history.push(moves[i]);
				short score;
				try {
					// The best score so far becomes the child's alpha, so later root moves are
					// searched with a narrower window.
					score = alphaBeta(moves[i], position
							.makeMove(moves[i]), false, 1, bestScore,
							Short.MAX_VALUE);
				} catch (InterruptedException ye) {
					history.pop();
					throw ye;
				}
				if (score > bestScore) {
					bestPly = i;
					bestScore = score;
				}
				// No score can beat Short.MAX_VALUE, so the remaining moves are skipped.
				if (bestScore >= Short.MAX_VALUE) {
					history.pop();
					break;
				}
				history.pop();
			}
			// The result stays null when there are no moves or when every move scored exactly
			// Short.MIN_VALUE, because the strict > comparison never fires for those scores.
			if (bestPly != -1)
				result = new ScoredMove(moves[bestPly], bestScore);
		} else {
			short bestScore = Short.MAX_VALUE;
			int bestPly = -1;
			for (int i = 0, nm = moves.length; i < nm; i++) {
				if (stopRequested && depth > 1)
					throw new InterruptedException("Search interrupted at depth "
							+ depth);
				history.push(moves[i]);
				short score;
				try {
					score = alphaBeta(moves[i], position
							.makeMove(moves[i]), true, 1, Short.MIN_VALUE,
							bestScore);
				} catch (InterruptedException ye) {
					history.pop();
					throw ye;
				}
				if (score < bestScore) {
					bestPly = i;
					bestScore = score;
				}
				if (bestScore <= Short.MIN_VALUE) {
					history.pop();
					break;
				}
				history.pop();
			}
			if (bestPly != -1)
				result = new ScoredMove(moves[bestPly], bestScore);
		}
		return result;
	}

	private final short alphaBeta(Move move, Board position, boolean computerIsWhite,
			int depth, short alpha, short beta) throws InterruptedException {
		short score = 0;
		// The depth parameter shadows the field. Children of root moves get depth 1, so with the
		// field at 1 each child is evaluated at once. Past the horizon, search continues only when
		// the move is a capturing PromotionMove and the side to move is in check.
		if (depth < this.depth
				|| (move.getCapture() && move instanceof PromotionMove && evaluator
						.isInCheck(position, computerIsWhite))) {
			int bestPly = -1;
			Move[] moves = moveGenerator.generate(position, computerIsWhite);
			if (computerIsWhite) {
				for (int i = 0, nm = moves.length; i < nm; i++) {
					if (stopRequested && this.depth > 1)
						throw new InterruptedException(
								"Search interrupted at depth " + this.depth);
					history.push(moves[i]);
					try {
						score = alphaBeta(moves[i], position
								.makeMove(moves[i]), false, depth + 1, alpha,
								beta);
					} catch (InterruptedException ye) {
						history.pop();
						throw ye;
					}
					if (score > alpha) {
						bestPly = i;
						alpha = score;
					}
					if (alpha >= beta) {
						history.pop();
						break;
					}
					history.pop();
				}
				// With no moves at all, the position scores Short.MIN_VALUE if that side is in
				// check and 0 otherwise.
				if (bestPly == -1 && moves.length == 0) {
					alpha = evaluator.isInCheck(position,
							computerIsWhite) ? Short.MIN_VALUE : 0;
				}
				// If no child beat alpha, the incoming alpha is returned unchanged as a bound.
				score = alpha;
			} else {
				boolean done = false;
				for (int i = 0, nm = moves.length; i < nm; i++) {
					if (stopRequested && this.depth > 1)
						throw new InterruptedException(
								"Search interrupted at depth " + this.depth);
					history.push(moves[i]);
					try {
						score = alphaBeta(moves[i], position
								.makeMove(moves[i]), true, depth + 1, alpha,
								beta);
					} catch (InterruptedException ye) {
						history.pop();
						throw ye;
					}
					if (score < beta) {
						bestPly = i;
						beta = score;
					}
					if (beta <= alpha) {
						history.pop();
						score = beta;
						done = true;
						break;
					}
					history.pop();
				}
				// This mirrors the maximizing side: with no moves, the score is Short.MAX_VALUE if
				// in check and 0 otherwise. After a full loop without a cutoff, the lowered beta
				// is the result.
				if (bestPly == -1 && moves.length == 0) {
					score = evaluator.isInCheck(position,
							computerIsWhite) ? Short.MAX_VALUE : 0;
				} else if (!done)
					score = beta;
			}
		} else {
			nodeCount++;
			short scoreAdjust;
			// isKingAttacked reads the detector's fields, so they are set before it is called. The
			// side used here comes from the searcher's whiteToMove, not from the parameter.
			evaluator.position = position;
			evaluator.whiteToMove = this.whiteToMove;
			{
				scoreAdjust = 0;
				if (evaluator.whiteToMove) {
					if (evaluator.isKingAttacked(true))
						scoreAdjust -= 100;
					if (evaluator.isKingAttacked(false))
						scoreAdjust += 100;
				} else {
					if (evaluator.isKingAttacked(false))
						scoreAdjust += 100;
					if (evaluator.isKingAttacked(true))
						scoreAdjust -= 100;
				}
			}
			// Early in the game the king term is quartered, for example -100 becomes -25.
			if (evaluator.history.stack.count < 12)
				scoreAdjust >>= 2;
			short deltaWhite = 0;
			long spaces = position.emptySquares();
			long wpawns = position.squaresMatching(8);
			long bpawns = position.squaresMatching(9);
			Square square = new Square(0);
			PieceCode piece = null;
			short deltaPositional = 0;
			// spaces shifts right once per square, so its bit 0 always describes square i.
			for (int i = 0, n = 64; i < n; i++, spaces >>>= 1) {
				if ((spaces & 1L) != 0L)
					continue;
				square.index = i;
				// The previous PieceCode is passed back in on each call.
				piece = position.pieceAt(square, piece);
				if (piece == null)
					continue;
				int scoreValue = 0;
				short pieceScoreValue = 0;
				switch (piece.kind) {
				case 1: // queen
					scoreValue = 80;
					int stage = evaluator.history.stack.count <= 14 ? 0 : 1;
					// For colour 1, the index is mirrored by rank while keeping the file: i=10
					// (rank 1, file 2) reads entry (6<<3)+2 = 50.
					pieceScoreValue = CheckDetector.pawnTables[stage][piece.colour == 0 ? i
							: (7 - (i >>> 3) << 3) + (i & 7)];
					break;
				case 3: // rook
					scoreValue = 45;
					// The move-history count picks table row 0 or 1; the threshold differs by
					// piece kind.
					pieceScoreValue = CheckDetector.bishopTables[evaluator.history.stack.count <= 8 ? 0
							: 1][piece.colour == 0 ? i
							: (7 - (i >>> 3) << 3) + (i & 7)];
					break;
				case 2: // king
					// Kind 2 adds no material value, only its table bonus.
					pieceScoreValue = CheckDetector.knightTable[piece.colour == 0 ? i
							: (7 - (i >>> 3) << 3) + (i & 7)];
					break;
				case 4: // pawn
					scoreValue = 10;
					pieceScoreValue = CheckDetector.rookTables[evaluator.history.stack.count <= 12 ? 0
							: 1][piece.colour == 0 ? i
							: (7 - (i >>> 3) << 3) + (i & 7)];
					// Penalty for another pawn further along the same file.
					if (piece.colour == 0) {
						// Search up.
						Square s = new Square(0);
						PieceCode p = null;
						// The file is scanned square by square until the first pawn of either
						// colour is found; other pieces do not stop the scan.
						for (int j = i + 8; j < 64; j += 8) {
							s.index = j;
							p = position.pieceAt(s, p);
							if (p == null)
								continue;
							if (p.kind == 4) {
								pieceScoreValue -= 2;
								break;
							}
						}
					} else {
						// Search down.
						Square s = new Square(0);
						PieceCode p = null;
						for (int j = i - 8; j >= 0; j -= 8) {
							s.index = j;
							p = position.pieceAt(s, p);
							if (p == null)
								continue;
							if (p.kind == 4) {
								pieceScoreValue -= 2;
								break;
							}
						}
					}
					break;
				case 5: // bishop
					pieceScoreValue = CheckDetector.queenTables[evaluator.history.stack.count <= 8 ? 0
							: 1][piece.colour == 0 ? i
							: (7 - (i >>> 3) << 3) + (i & 7)];
					// Penalty when an enemy pawn stands one or two ranks behind
					// the bishop.
					if (evaluator.history.stack.count <= 12) {
						// Limiting colour 0 to ranks 2 and 3 keeps i-16 at 0 or above. For
						// example, i=20 tests squares 12 and 4 against bpawns. Ranks 4 and 5
						// likewise keep i+16 at 63 or below.
						int rank = i >>> 3;
						if (piece.colour == 0) {
							if ((rank == 2 || rank == 3)
									&& (((1L << (i - 8)) | (1L << (i - 16))) & bpawns) != 0L)
								pieceScoreValue -= 10;
						} else if (piece.colour == 1) {
							if ((rank == 4 || rank == 5)
									&& (((1L << (i + 8)) | (1L << (i + 16))) & wpawns) != 0L)
								pieceScoreValue -= 10;
						}
					}
					scoreValue = 30;
					break;
				case 6: // knight
					pieceScoreValue = CheckDetector.kingTables[evaluator.history.stack.count <= 8 ? 0
							: 1][piece.colour == 0 ? i
							: (7 - (i >>> 3) << 3) + (i & 7)];
					// This uses the same pawn test as kind 5, but under a strict count < 12
					// instead of <= 12.
					if (evaluator.history.stack.count < 12) {
						int rank = i >>> 3;
						if (piece.colour == 0) {
							if ((rank == 2 || rank == 3)
									&& (((1L << (i - 8)) | (1L << (i - 16))) & bpawns) != 0L)
								pieceScoreValue -= 10;
						} else if (piece.colour == 1) {
							if ((rank == 4 || rank == 5)
									&& (((1L << (i + 8)) | (1L << (i + 16))) & wpawns) != 0L)
								pieceScoreValue -= 10;
						}
					}
					scoreValue = 30;
					break;
				default:
					// Any other kind adds nothing to either total.
					continue;
				}
				// Both totals are kept from colour 0's side, so colour 1 pieces subtract.
				if (piece.colour == 0) {
					deltaWhite += scoreValue;
					deltaPositional += pieceScoreValue;
				} else {
					deltaWhite -= scoreValue;
					deltaPositional -= pieceScoreValue;
				}
			}
			// For example, one extra kind-4 piece for colour 0 (deltaWhite 10) and a net table
			// bonus of 5 give 70 + 10 = 80 before scoreAdjust. The sum is cast back to short.
			score = (short) (scoreAdjust + 7 * deltaWhite + 2 * deltaPositional);
		}
		return score;
	}

	@Override
	public final void run() {
		depth = 0;
		do {
			depth++;
			ScoredMove r = null;
			try {
				r = findBestMove(whiteToMove);
			} catch (InterruptedException ye) {
				// The interrupted depth did not finish, so it is taken back. r stays null, so
				// bestMove keeps the last completed result.
				depth--;
			}
			// The loop stops once a stop is requested. It also stops if no iteration has produced
			// a move yet, for example after depth 1 returns null.
			if (r != null) {
				bestMove = r;
				String message = "Best ply for search depth " + depth + " is "
						+ bestMove.move.toString() + " with score "
						+ bestMove.score;
				output.print(message);
			}
		} while (!stopRequested && bestMove != null);
	}
}
