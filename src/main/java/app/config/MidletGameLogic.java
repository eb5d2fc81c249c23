/*
 * Runs one two-seat chess table on the client. It builds a fresh GameState, or rebuilds a saved
 * party by decoding tagged fields and replaying its plies. It turns cursor picks into plies, sends
 * the user's plies to the server, and applies plies, draw offers and declines that arrive from it.
 * User input runs selectPiece, then putPiece, then an optional castling question or confirmation,
 * then commitMove, doPly, handlePly, updateTurn and finally sendMove. The fields game, gameLogic,
 * userPlies and myPlayer are shared by these steps, and phase decides which buttons updateMenu
 * offers.
 */
package app.config;

import java.io.IOException;
import java.util.Vector;

public final class MidletGameLogic extends BaseGameLogic implements GameListener {
	/**
	 * Set only when the saved game carries match data and cleared when a match or a non-match game
	 * ends; onGameOver uses null to choose between the between-games score message and the game
	 * over dialog.
	 */
	public MatchRecord matchRecord;

	GameLogic gameLogic;

	/**
	 * Replaced wholesale by newGame and loadGameState; only loadGameState registers this object as
	 * its listener.
	 */
	public GameState game = null;

	GameOutcome gameOutcome;

	/**
	 * The six creation arguments from buildArgs, handed to createState; left null for table types
	 * other than 2 until setParams runs.
	 */
	private Object[] savedArgs;

	/**
	 * True only when the constructor received a SavedGame; onSitDown then refreshes the menu for a
	 * seated player.
	 */
	private boolean loadedFromState;

	/**
	 * Its x and y give the destination square passed to updateMoveSquares in commitMove, and its
	 * pieceType picks the promotion ply in putPiece.
	 */
	PieceCoords pendingSelection;

	/**
	 * Legal plies from the selected piece to the cursor square, filled by putPiece and read again
	 * when the castling question is answered.
	 */
	private Move[] userPlies;

	boolean showLogInChat;

	public boolean autoQueen, confirmMove;

	/**
	 * Null while the user only watches; isOwnTurn and isOwnPlayer both depend on that.
	 */
	Player myPlayer;

	int ticks;

	GameController notation;

	/**
	 * PHASE_INIT makes updateMenu offer seats; PHASE_GAME is set once a party starts or a piece is
	 * put.
	 */
	int phase;

	private static final byte PHASE_INIT = 1;

	private static final byte PHASE_GAME = -1;

	/**
	 * Starts with two seats and an empty game, then either creates a new game or restores sg.
	 * Loading sets phase to PHASE_GAME, so the later preference reads only touch the move options.
	 */
	public MidletGameLogic(int type, GameParams gp, SavedGame sg) {
		super(type, gp);
		seatCount = 2;
		game = null;
		savedArgs = null;
		notation = new GameController();
		phase = PHASE_INIT;
		showLogInChat = true;
		ticks = 0;

		// Only table type 2 builds the creation arguments and reads the chat log setting; any
		// other type passes null arguments to createState.
		switch (type) {
		case 2:
			savedArgs = buildArgs(gp);
			Boolean s = GameSettings.getBoolean(gp.settings, "showlogsingamechat");
			if (s != null) {
				showLogInChat = s.booleanValue();
			}
			break;
		}

		loadedFromState = false;
		if (sg == null) {
			newGame();
		} else {
			loadedFromState = true;
			// A decoding failure is only logged and construction goes on; game stays null if it
			// fails before the state object is built.
			try {
				loadGameState(sg);
			} catch (IOException e) {
				e.printStackTrace();
				logError("MidletGameLogic: Can't load game state!");
			}
		}

		autoQueen = Preferences.readBoolean(GameConfig.gameParamsKey,
				"1.0.0", "autoqueen", false, true);
		log(">>>> Load autoQueen from RMS: " + autoQueen);

		confirmMove = Preferences.readBoolean(Preferences.defaultStore, "1.0.0",
				"confirmmove", false, false);

		log(">>>> Load confirm move from RMS: " + confirmMove);

	}

	/**
	 * Formats the last entry of a score array, or "0" for an empty one: for [3, 5] it returns
	 * formatPoints(5), which is "2,5".
	 */
	static String lastMoveText(int[] p) {
		return p.length > 0 ? formatPoints(p[p.length - 1]) : "0";
	}

	// Scores are counted in half points.
	public static String formatPoints(int plyCount) {
		// Integer halving drops the odd half point, which is added back as ",5": 7 gives "3,5", 4
		// gives "2", and -1 gives "0" since -1 % 2 is not above zero.
		String s = String.valueOf(plyCount / 2);

		return (plyCount % 2 > 0) ? (s + ",5") : s;
	}

	/**
	 * Builds two true flags, three zeros and the chesstype setting; the cast throws
	 * ClassCastException if that setting is not an Integer.
	 */
	private static Object[] buildArgs(GameParams gp) {
		Integer chessType = (Integer) GameSettings.get(gp.settings, "chesstype");

		Object[] a = new Object[6];

		a[0] = new Boolean(true);
		a[1] = new Boolean(true);
		a[2] = new Integer(0);

		a[3] = new Integer(0);
		a[4] = new Integer(0);
		a[5] = chessType;
		return a;
	}

	/**
	 * Gives every place the party time as its waiting time and marks it reserved; input is
	 * unlocked only when the seated user is to move, while pieces are shown to everyone.
	 */
	@Override
	public final void startParty() {
		log("startParty - set partyTime to " + partyTime);

		for (int i = 0; i < places.size(); i++) {
			Place p = (Place) places.elementAt(i);
			p.setWaiting(partyTime);
			p.reserved = true;
		}

		TableCanvas cc = (TableCanvas) view;
		if (isOwnTurn()) {
			cc.inputEnabled = true;
		}

		cc.showPieces = true;
		return;
	}

	/**
	 * Rebuilds the creation arguments and a fresh game before resetting the table screen, so the
	 * screen redraws the new game and not the old one.
	 */
	@Override
	public final void setParams(GameParams gp) {
		super.setParams(gp);
		savedArgs = buildArgs(gp);
		newGame();

		TableScreen screen = (TableScreen) ScreenManager2.findScreen(TableScreen.ID);
		if (screen != null) {
			screen.reset();
			screen.refresh();
		}

		Boolean s = GameSettings.getBoolean(params.settings, "showlogsingamechat");
		if (s != null) {
			showLogInChat = s.booleanValue();
		}
		view.centerTable();
	}

	/**
	 * Decodes the saved state into a GameStateMessage and then builds the board, move stack,
	 * search engine, players and place timers from it.
	 */
	private void loadGameState(SavedGame sg) throws ProtoException {

		log(">>>>>> Load GameState.....");
		GameStateMessage gsm = new GameStateMessage();

		ProtoReader r = ProtoReader.of(sg.state);
		// A zero tag ends the stream. Fields 3, 10, 11, 12 and 15 may repeat and are collected in
		// read order; the other fields keep their last value, and unknown fields are skipped.
		int t = r.readTag();

		Vector players = new Vector();
		Vector positions = new Vector();
		Vector times = new Vector();
		Vector plies = new Vector();
		Vector histories = new Vector();

		while (t != 0) {
			// the field number sits above the three wire type bits
			switch (t >>> 3) {
			case 1:
				gsm.gameState = new Integer(r.readInt());
				break;

			case 2:
				gsm.userState = new Integer(r.readInt());
				break;

			case 3:
				PlayerMessage pm = new PlayerMessage();
				pm.parse(r.readBytes());
				players.addElement(pm);
				break;

			case 4:
				gsm.whitePieces = new Boolean(r.readBool());
				break;

			case 5:
				gsm.blackSide = new Boolean(r.readBool());
				break;

			case 6:
				gsm.engineWhite = new Boolean(r.readBool());
				break;

			case 7:
				gsm.mode = new Integer(r.readInt());
				break;

			case 8:
				gsm.timeLimit = new Integer(r.readInt());
				break;

			case 9:
				gsm.timeIncrement = new Integer(r.readInt());
				break;

			case 10:
				SavedPosition sp = new SavedPosition();
				sp.parse(r.readBytes());
				positions.addElement(sp);
				break;

			case 11:
				times.addElement(new Long(r.readLong()));
				break;

			case 12:
				PlyMessage pl = new PlyMessage();
				pl.parse(r.readBytes());
				plies.addElement(pl);
				break;

			case 13:
				gsm.moveCounter = new Integer(r.readInt());
				break;

			case 14:
				gsm.statusFlag = new Boolean(r.readBool());
				break;

			case 15:
				histories.addElement(new Integer(r.readInt()));
				break;

			case 16:
				gsm.moveNumber = new Integer(r.readInt());
				break;

			case 17:
				gsm.tableStatus = new TableStatus();
				gsm.tableStatus.parse(r.readBytes());
				break;

			case 18:
				gsm.notes = r.readString();
				break;

			default:
				r.skip(t);
			}

			t = r.readTag();
		}
		// The vectors become arrays in the order their fields were read, so index 0 is the first
		// occurrence in the stream.
		gsm.plies = new PlyMessage[plies.size()];
		for (int i = 0; i < plies.size(); ++i) {
			gsm.plies[i] = (PlyMessage) plies.elementAt(i);
		}

		gsm.players = new PlayerMessage[players.size()];
		for (int i = 0; i < players.size(); ++i) {
			gsm.players[i] = (PlayerMessage) players.elementAt(i);
		}

		gsm.times = new long[times.size()];
		for (int i = 0; i < times.size(); ++i) {
			gsm.times[i] = ((Long) times.elementAt(i)).longValue();
		}

		gsm.history = new int[histories.size()];
		for (int i = 0; i < histories.size(); ++i) {
			gsm.history[i] = ((Integer) histories.elementAt(i)).intValue();
		}

		gsm.positions = new SavedPosition[positions.size()];
		for (int i = 0; i < positions.size(); ++i) {
			gsm.positions[i] = (SavedPosition) positions.elementAt(i);
		}

		if (sg.matchData != null) {
			matchRecord = new MatchRecord();
			matchRecord.parse(sg.matchData);
		}

		gameLogic = new GameLogic(App.getContext(), notation);
		game = new GameState(App.getContext());
		game.setListener(this);

		game.moveHistory = new MoveStack();

		// Fields 16, 1, 2, 4, 5, 6 and 7 are unboxed below, so a saved state missing any of them
		// throws NullPointerException.
		int nMoves = gsm.moveNumber.intValue();
		game.setMoveNumber(nMoves);

		int gameState = gsm.gameState.intValue();
		game.setGameState(gameState);
		log("Load gameState: " + game.getGameState());

		int userState = gsm.userState.intValue();
		game.setUserState(userState);
		log("Load userState: " + game.getUserState());

		boolean myPiecesAreWhite = gsm.whitePieces.booleanValue();
		game.whiteToMove = myPiecesAreWhite;

		boolean black = gsm.blackSide.booleanValue();
		// blackSide sets which colour the user views from; isMyColorWhite and isOwnTurn both read
		// it.
		game.blackSide = black;
		log("My color is white: " + isMyColorWhite());

		boolean engineIsWhite = gsm.engineWhite.booleanValue();
		log("Engine white: " + engineIsWhite);
		game.mode = (byte) gsm.mode.intValue();
		// The mode is the table's variant (chesstype, 2: Chess960), which the move generator plays.
		game.setVariant(game.mode);

		// The first saved position is the start board, so at least one field 10 must be present.
		game.board = readPosition(gsm.positions[0]);
		game.board.initBoard(gameLogic, game, true);
		game.searchEngine = new Searcher(game.moveHistory, game.board,
				game.getVariant(), engineIsWhite, 0);

		// The number of time entries sets how many plies are replayed, and each one reads
		// plies[i]. With three times and three plies, three moves are pushed; fewer plies than
		// times throws an index error.
		int moveCount = gsm.times.length;
		for (int i = 0; i < moveCount; i++) {
			Move ply = readPly(gsm.plies[i]);
			// push carries the moved-from and moved-to squares over from node to node, which is
			// what castling and en passant read.
			game.moveHistory.push(ply);
		}

		// Both values are unboxed, so the saved state must hold fields 13 and 14.
		game.board.moveIndex = gsm.moveCounter.intValue();
		game.board.finished = gsm.statusFlag.booleanValue();

		game.board.moves = new Vector();
		for (int i = 0; i < gsm.history.length; i++) {
			game.board.moves.addElement(new Integer(gsm.history[i]));
		}
		// Without a saved history the loaded position is the first occurrence that a threefold
		// repetition counts, as a new game's start position is.
		if (gsm.history.length == 0) {
			game.board.moves.addElement(new Integer(game.board.computeCrc()));
		}

		// Exactly two players are read from sg.players. Each name first comes from the player data
		// at the same index and is then replaced by the entry whose id matches.
		for (int i = 0; i < 2; i++) {
			PlayerInfo pl = sg.players[i];

			PlayerMessage activePlayer = new PlayerMessage();

			activePlayer.parse(pl.data);
			byte pc = (byte) activePlayer.color.intValue();
			int id = pl.playerId;
			activePlayer.wantsToQuit.booleanValue();

			Player p = new Player(id, pc, params.playerData[i].profile.name);

			// The saved draw request count is kept in the player's moves-made counter, which an
			// incoming draw request (move type 3) increments.
			Integer drawRequest = activePlayer.drawRequests;
			if (drawRequest != null) {
				p.setMovesMade(drawRequest.intValue());
				log("Loading amount draw requests " 
						+ p.getMovesMade()
						+ " of player " + p.getName());
			}

			for (int j = 0; j < params.playerData.length; ++j) {
				if (params.playerData[j].id.intValue() != id) {
					continue;
				}
				if (params.playerData[j].profile != null) {
					p.setName(params.playerData[j].profile.name);
				}
				break;
			}

			// A player the game rejects is logged, and the place is still filled with that player.
			try {
				game.setPlayer(p, pc);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				logError(e.toString());
			}
			Place place = placeAt(p.getId());
			place.player = p;
			// A place name that is already set is kept; only an empty one takes the player's name.
			if (place.name.equals("")) {
				place.name = p.getName();
			}

			if (pl.timeLeft != null) {
				place.setWaiting(pl.timeLeft.longValue());
			}
		}

		// myPlayer stays null for a spectator, and the seat is marked as playing (status 2) only
		// when a player sits in placeIndex.
		myPlayer = game.getPlayer(placeIndex);
		if (myPlayer != null) {
			placeAt(placeIndex).setSpectatorStatus(2);
		}

		game.setActive(true);
		phase = PHASE_GAME;

		if (params != null) {
			partyTime = GameSettings.getPartyTime(params.settings);
		}
	}

	/**
	 * Copies the four board layers, the two notation strings and the from and to cells; the
	 * repetition list starts empty and is filled by loadGameState.
	 */
	private static Board readPosition(SavedPosition sp) {
		Board b = new Board();
		for (int j = 0; j < 4; ++j) {
			b.setLayer(j, sp.layers[j]);
		}
		b.notation = sp.notation;
		b.notationDetail = sp.notationDetail;
		b.selected = Cell.of(sp.fromX, sp.fromY);
		b.highlight = Cell.of(sp.toX, sp.toY);
		b.moves = new Vector();

		return b;
	}

	/**
	 * Type 0 is a plain move, 1 castling with an optional rook square, 2 en passant with the
	 * captured pawn square, and 3 a promotion with its piece type. Any other type returns null.
	 */
	private static Move readPly(PlyMessage plyData) {
		byte plyType = (byte) plyData.type.intValue();
		int c = plyData.from;
		int d = plyData.to;
		boolean capture = plyData.capture;

		Move ply = null;
		switch (plyType) {
		case 0:
			ply = new Move(new Square(c), new Square(d), capture);
			break;

		case 1:
			Square turningPoint = null;
			if (plyData.turningPoint != null) {
				turningPoint = new Square(plyData.turningPoint.intValue());
			}
			ply = new CastleMove(new Square(c), new Square(d),
					turningPoint, plyData.turning);
			break;

		case 2:
			ply = new EnPassantMove(new Square(c), new Square(d),
					new Square(plyData.pawn));
			break;

		case 3:
			ply = new PromotionMove(new Square(c), new Square(d),
					(byte) plyData.piece.intValue(), capture);
			break;
		}

		return ply;
	}

	/**
	 * True when the id is the seated user's. With myPositive false, a spectator also counts as
	 * own, so a watching user gets no draw question; with true, every ply reaching a spectator is
	 * applied.
	 */
	private boolean isOwnPlayer(int playerId, boolean myPositive) {
		if ((myPlayer != null && myPlayer.getId() == playerId)
				|| (!myPositive && myPlayer == null)) {
			return true;
		}
		return false;
	}

	/**
	 * Updates the view after a ply has been applied to game: it repaints the rook square for
	 * castling, logs the notation to the chat, announces mate, advances the turn and reports a
	 * finished game.
	 */
	private void handlePly(Move ply) {
		try {
			Board b = game.board;
			TableCanvas cc = (TableCanvas) view;

			if (ply instanceof CastleMove) {
				CastleMove cm = (CastleMove) ply;
				if (cm.rookSquare != null) {
					int[] coords = Board.coordsOf(cm.rookSquare.index);
					cc.repaintSquare(cc.flipColumn(coords[0]),
							cc.flipRow(coords[1]), true);
				}
			}

			boolean asPlayer = gameLogic.remote != null;
			String playerName = placeAt(game.getPlayerByColor(game.getSideToMoveCode()).getId()).name;

			String s;

			// The side to move gets the short notation and the other side the detailed one, each
			// appended to the board's own string.
			if (isOwnTurn()) {
				b.appendNotation(b.pendingPiece, ply);
				s = b.notation;
			} else {
				b.appendNotationDetail(b.pendingPiece, ply);
				s = b.notationDetail;
			}
			if (showLogInChat) {

				// The move number is half the history size rounded up: with 3 plies in the history
				// the line starts "2. ".
				cc.appendChat(((game.moveHistory.size() + 1) >> 1) + ". "
						+ playerName + ": " + s);
				if (game.inCheck) {
					cc.appendChat(playerName + ": " + Localizer.localizeText("_check!"));
				}
			}

			String dialogTitle = "";
			if (game.gameOver) {
				dialogTitle = "_checkmate!";
				cc.appendChat(playerName
						+ ": " + Localizer.localizeText("_checkmate!"));
			} else {
				// This branch only assigns the false that game.gameOver already holds.
				game.gameOver = false;
			}

			// The notice is shown once, only in a remote game and when mode is not 2, and the
			// shown flag is cleared so it does not repeat.
			if (asPlayer && game.mode != 2 && isShown()) {
				setShown(false);
				cc.showMessage("_mc", dialogTitle, -1, 2000);
			}

			cc.needsRedraw = true;

			updateTurn();

			// A mate or a draw by the rules ends the game: a player reports it (after the ply
			// that updateTurn sent) and the server ends the party with its results.
			if (gameLogic.result != null && !isSpectating()) {
				NetworkClient.reportGameOver(params.tableId.longValue(), gameLogic.result.isDraw());
			}
		} catch (Exception e)

		{
			logError("handlePly() error!");
			e.printStackTrace();
		}
	}

	/**
	 * True for a seated user whose colour is to move: viewing as white (blackSide false) with
	 * whiteToMove true gives true.
	 */
	final boolean isOwnTurn() {
		return (myPlayer != null && game != null && game.whiteToMove != game.blackSide);
	}

	/**
	 * Toggling blackSide also flips what isMyColorWhite and isOwnTurn return, not only the view.
	 */
	public final void flipBoard() {
		game.blackSide = !game.blackSide;
		view.centerTable();
	}

	/**
	 * The board holds the user's input (it is unlocked for the user's moves), so the keys' cursor
	 * shows there (PieceMover.showCursor).
	 */
	final boolean isInputEnabled() {
		return ((TableCanvas) view).inputEnabled;
	}

	final boolean isMyColorWhite() {
		return !game.blackSide;
	}

	@Override
	public final boolean isGameActive() {
		return game.isActive();
	}

	/**
	 * Shares the notation controller with the new logic and builds the state from savedArgs.
	 */
	private void newGame() {
		gameLogic = new GameLogic(App.getContext(), notation);
		game = (GameState) gameLogic.createState(savedArgs);
	}

	/**
	 * The state is read before advance runs. State 2 is set by selectPiece, so only a user's own
	 * ply clears the buttons, locks input and is sent as move type 1; any other state just
	 * advances and unlocks input.
	 */
	private void updateTurn() {
		TableCanvas cc = (TableCanvas) view;

		int gs = game.getGameState();
		if (gs == 2) {
			view.setButtonList(null, null, null);

			cc.inputEnabled = false;
			sendMove(1, game.board.userPly);
			GameLogic.advance(game);
		} else {
			GameLogic.advance(game);

			cc.inputEnabled = true;
		}

		// After the user's ply in a remote game the user waits for the other side, in state 5
		// with user state 0, on a locked board.
		if (gs == 2 && gameLogic.remote != null) {
			Place place = placeAt(placeIndex);
			if (place != null) {
				place.active = false;
			}

			game.setGameState(5);
			game.setUserState(0);

			cc.inputEnabled = false;
		}
	}

	 /**
	  * Applies board.userPly locally and then passes it to handlePly, which sends it through
	  * updateTurn. board.selected and pendingSelection must already be set.
	  */
	 final void commitMove() {
		log(">>>>> put piece SUCCESS");
		log(">>>>> Selected user ply: " 
			+ game.board.userPly 
			+ " " 
			+ game.board.userPly.getClass().getName());
				
		((TableCanvas) view).updateMoveSquares(game.board.selected.x, game.board.selected.y, 
				pendingSelection.x, pendingSelection.y);
		
		gameLogic.doPly(game, game.board.userPly);

		handlePly(game.board.userPly);
	}

	/**
	 * Opens the dialog only while the shown flag is set and then clears it; the style is the first
	 * stored result's reason, or "ordinary" when none is stored.
	 */
	private void showGameOver(GameResultEntry[] results) {
		if (isShown()) {
			setShown(false);
			String style = (lastResults != null) ? lastResults[0].reason
					: "ordinary";

			GameOverDialog goDialog = new GameOverDialog(
					Dispatcher.getScreenWidth(), Dispatcher.getScreenHeight(), 
					this, style, results);
			ScreenManager2.setHandler(goDialog, view);
			ScreenManager2.showPanel(1538,
					false, 8, true);
		}
	}

	 /**
	  * Only type 1 carries a ply. Its nested message writes fields 1 to 8 only when set; an en
	  * passant ply, for example, writes fields 1, 2, 3, 4 and 6, the same numbers readPly's
	  * message parses.
	  */
	 final void sendMove(int type, Move ply) {
		MoveMessage mm = new MoveMessage();
		mm.type = type;
		if (type == 1) {
			PlyMessage pm = new PlyMessage();
			pm.type = new Integer(ply.getType());
			pm.from = new Integer(ply.from.index);
			pm.to = new Integer(ply.to.index);
			pm.capture = new Boolean(ply.getCapture());
			switch (pm.type.intValue()) {
			case 1:
				pm.turning = new Boolean(((CastleMove) ply).getQueenSide());
				if (((CastleMove) ply).rookSquare != null) {
					pm.turningPoint = new Integer(
							((CastleMove) ply).rookSquare.index);
				}
				break;

			case 2:
				pm.pawn = new Integer(
						((EnPassantMove) ply).getCapturedSquare().index);
				break;

			case 3:
				pm.piece = new Integer(
						((PromotionMove) ply).getPieceType());
				break;
			}

			mm.ply = pm;
		}

		Long remote = params.tableId;
		byte[] buffer1;
		{
			ProtoWriter w = ProtoWriter.create();
			w.writeInt(1, mm.type);

			if (mm.ply != null) {
				PlyMessage data = mm.ply;
				byte[] buffer2;
				{
					ProtoWriter w2 = ProtoWriter.create();
					int i;
					if (data.type != null) {
						i = data.type.intValue();
						w2.writeInt(1, i);
					}
					if (data.from != null) {
						i = data.from.intValue();
						w2.writeInt(2, i);
					}
					if (data.to != null) {
						i = data.to.intValue();
						w2.writeInt(3, i);
					}
					if (data.capture != null) {
						boolean j = data.capture.booleanValue();
						w2.writeBool(4, j);
					}
					if (data.turning != null) {
						boolean flip1 = data.turning.booleanValue();
						w2.writeBool(5,
								flip1);
					}
					if (data.pawn != null) {
						i = data.pawn.intValue();
						w2.writeInt(6, i);
					}
					if (data.piece != null) {
						i = data.piece.intValue();
						w2.writeInt(7, i);
					}
					if (data.turningPoint != null) {
						i = data.turningPoint.intValue();
						w2.writeInt(8,
								i);
					}
					buffer2 = w2.toByteArray();
				}
				w.writeBytes(2, buffer2);
			}

			buffer1 = w.toByteArray();
		}
		
		NetworkClient.send(remote, buffer1, new Long(moveId));
	}

	/**
	 * The place reverts to status 1. If the user was still choosing a seat, another free seat is
	 * picked, and seatState becomes 2 when none is left.
	 */
	@Override
	public final void onLeavePlace(Place p) {
		p.setSpectatorStatus(1);
		if (seatState == 1 && selectedPlace != -1) {
			selectedPlace = freeSeat();
			if (selectedPlace == -1) {
				seatState = 2;
			}

			updateMenu();
		}
	}

	/**
	 * Records the seat and seatState 3, then looks up the seat's player. Without one the user
	 * stays a spectator; in a running game input opens on the user's turn; before a game the
	 * chosen seat sets the colour, with seat 1 viewing as black.
	 */
	@Override
	public final void onSitDown(Place p) {
		log("I'am sit down " + p.name + " on place #" + p.placeNumber);

		placeIndex = p.placeNumber;
		seatState = 3;

		myPlayer = game.getPlayer(placeIndex);
		if (myPlayer == null) {
			p.setSpectatorStatus(1);
		} else {
 			if (loadedFromState) {
				updateMenu();
			}

			if (game.isActive()) {
				if (isOwnTurn()) {
					((TableCanvas) view).inputEnabled = true;
				}
				p.setSpectatorStatus(2);
			} else {
				game.blackSide = (selectedPlace == 1);
				myPlayer.setColor((byte) selectedPlace);
			}
		}
	}

	 /**
	  * Works out which ply the user means by moving the selected piece to the cursor square, from
	  * the number of legal plies found.
	  */
	 public final void putPiece() {
		TableCanvas cc = (TableCanvas) view;
		phase = PHASE_GAME;

		cc.setButtonList(null, null, null);

		userPlies = GameLogic.getMovesFromSelected(game);
		log("User plies after converting: ");
		for (int i = 0; userPlies != null && i < userPlies.length; ++i) {
			log("user ply #" + (i + 1) + ": " 
				+ userPlies[i] + " " 
				+ userPlies[i].getClass().getName());
		}

		if (userPlies != null) {
			if (userPlies.length == 1) {
				// A single castling ply whose target holds the user's own piece needs the castling
				// question, since the press could also mean picking that piece.
				if (userPlies[0] instanceof CastleMove) {
					int column = cc.flipColumn(cc.cursor.column);
					int row = cc.flipRow(cc.cursor.row);
					PieceCode piece = game.board.pieceAt(new Square(Board.squareIndex(column, row)), null);

					if (piece != null && 
						!GameLogic.isForeignPiece(game, piece)) {
						// The question shows on a later tick: the release must not commit first.
						cc.swallowNextRelease = true;
						cc.showQuestion("_mc", "_docastling",
								new String[0], new int[0], 2300, 2400,
								Dispatcher.screenSize() / 2);
						return;
					}
				}

				game.board.userPly = userPlies[0];
				log("User play after assigning (gameUpdate()): "
						+ game.board.userPly);

			} else if (userPlies.length == 2) {
				cc.swallowNextRelease = true;
				cc.showQuestion("_mc", "_docastling", new String[0],
						new int[0], 2300, 2400, Dispatcher.screenSize() / 2);
			} else if (userPlies.length == 4) {
				Move ply = findTransformation(
						pendingSelection.pieceType);
				if (ply != null) {
					game.board.userPly = ply;
					
					if (!autoQueen) {
						if (!confirmMove) {
							commitMove();
						} else {
							cc.showConfirmMove();
						}
					}
				} else {
					logError(">>>>> PUT_ERROR FOR TRANSFORMATION PLY");
				}
			} else {
				logError(">>>>> PUT_ERROR: Wrong plies array size");
			}
		} else {
			int column = cc.flipColumn(cc.cursor.column);
			int row = cc.flipRow(cc.cursor.row);
			PieceCode piece = game.board.pieceAt(new Square(Board.squareIndex(column, row)), null);

			if (piece != null && !GameLogic.isForeignPiece(game, piece)) {
				game.setGameState(1);
				game.setUserState(1);
			} else {
				cc.swallowNextRelease = true;
				cc.repaintSquare(cc.cursor.column, cc.cursor.row, true);
				logError(">>>>> PUT_ERROR: No such ply!");
			}
		}
	}

	/**
	 * Returns the first promotion ply with the requested piece type, skipping non-promotion plies,
	 * or null when none matches.
	 */
	private Move findTransformation(byte newPieceType) {
		log(">>>> getUserTransformationPly(): newPieceType: " 
				+ newPieceType);

		for (int i = 0; i < userPlies.length; ++i) {
			if (userPlies[i] instanceof PromotionMove) {
				if (newPieceType == ((PromotionMove) userPlies[i])
						.getPieceType()) {
					return userPlies[i];
				}
			}
		}

		return null;
	}

	/**
	 * Only the user's own piece becomes pending, with its square highlighted and no target (-1,
	 * -1), and sets states 2 and 2; an empty or foreign square only logs and leaves the state as
	 * it was.
	 */
	public final void selectPiece(int column, int row) {
		log("Select piece " + column 
			+ "   " + row);
		
		Board b = game.board;
		byte n = Board.squareIndex(column, row);

		b.cursor.index = n;
		PieceCode c = b.pieceAt(b.cursor, null);
		log("Selected piece = " + c);
		if (c == null || GameLogic.isForeignPiece(game, c)) {
			if (c != null) {
				log("Selected piece = " 
					+ c.kind + "-" + c.colour);
			}
		} else {
			b.setPendingPiece(c);

			int[] coord = Board.coordsOf(n);
			((TableCanvas) view).updateMoveSquares(coord[0], coord[1], -1, -1);
			game.setGameState(2);
			game.setUserState(2);
		}
	}

	/**
	 * Shows the final results, replaces the game with a new inactive one, drops the match record
	 * and empties every place so seating starts over.
	 */
	@Override
	public final void onMatchOver(GameResultEntry[] w2) {
		lastResults = w2;
		showGameOver(w2);
		this.newGame();
		matchRecord = null;
		phase = PHASE_INIT;

		for (int j = 0; j < places.size(); j++) {
			((Place) places.elementAt(j)).player = null;
		}
		game.setActive(false);
	}

	/**
	 * Announces the result in the chat and resets the places. Inside an undecided match it shows
	 * the running score and keeps the record; outside a match it shows the game over dialog and
	 * resets the table.
	 */
	@Override
	public final void onGameOver(GameResultEntry[] results) {
		lastResults = results;
		String winner = "";
		// The first entry marked "win" names the winner. On a draw there is none, so first is
		// player 1 unless player 0's name is empty.
		for (int i = 0; i < results.length; i++) {
			if (results[i].result.equals("win")) {
				winner = results[i].name;
				break;
			}
		}

		Player first;
		Player second;
		if (game.getPlayerAt(0).getName().equals(winner)) {
			first = game.getPlayerAt(0);
			second = game.getPlayerAt(1);
		} else {
			first = game.getPlayerAt(1);
			second = game.getPlayerAt(0);
		}

		boolean draw = results[0].result.equals("draw");
		gameOutcome = new GameEndResult(first, second, draw);

		for (int i = 0; i < places.size(); i++) {
			Place p = (Place) places.elementAt(i);
			p.setSpectatorStatus(1);
			p.setWaiting(0L);
		}

		if (results[0].reason.equals("timeout")) {
			for (int i = 0; i < results.length; i++) {
				if (results[i].result.equals("loose")) {
					view.appendChat(Localizer.localizeText("_timeexp " + results[i].name));
					break;
				}
			}
			view.appendChat(winner + Localizer.localizeText(" _won!"));
		} else if (draw) {
			view.appendChat(Localizer.localizeText(" _draw!"));
		} else if (results[0].reason.equals("giveup")) {
			view.appendChat(second.getName() + Localizer.localizeText(" _capit!"));
		} else {
			view.appendChat(winner + Localizer.localizeText(" _won!"));
		}

		if (matchRecord != null) {
			int firstLast = matchRecord.firstScores.length > 0
					? matchRecord.firstScores[matchRecord.firstScores.length - 1]
					: 0;
			int secondLast = matchRecord.secondScores.length > 0
					? matchRecord.secondScores[matchRecord.secondScores.length - 1]
					: 0;

			// best score after this game, in half points
			int best;
			if (gameOutcome.isDraw()) {
				best = firstLast + 1;
				int other = secondLast + 1;
				if (best <= other) {
					best = other;
				}
			} else if (((Player) gameOutcome.getWinner()).getId() == matchRecord.firstPlayerId.intValue()) {
				best = firstLast + 2;
			} else {
				best = secondLast + 2;
			}
			// The winning score is in whole points, hence the doubling: a score of 3 needs 6 half
			// points, so best 5 keeps the match going.
			boolean matchOver = best >= matchRecord.winningScore.intValue() * 2;

			if (!matchOver && isShown()) {
				GameWindow gw = view;
				StringBuffer buffer = new StringBuffer();
				buffer.append("_game " + matchRecord.gameNumber + ":\n");
				String firstName = placeAt(matchRecord.firstPlayerId.intValue()).name;
				String secondName = placeAt(matchRecord.secondPlayerId.intValue()).name;

				int firstPoints;
				int secondPoints;
				// Both score arrays are read at the first array's last index, so they must have
				// the same length.
				if (matchRecord.firstScores.length > 0) {
					firstPoints = matchRecord.firstScores[matchRecord.firstScores.length - 1];
					secondPoints = matchRecord.secondScores[matchRecord.secondScores.length - 1];
				} else {
					secondPoints = 0;
					firstPoints = 0;
				}

				if (!gameOutcome.isDraw()) {
					Player winnerPlayer = (Player) gameOutcome.getWinner();
					buffer.append(winnerPlayer.getName() + " _won!");
					if (winnerPlayer.getId() == matchRecord.firstPlayerId.intValue()) {
						firstPoints += 2;
					} else {
						secondPoints += 2;
					}
				} else {
					buffer.append(" _draw");
					firstPoints++;
					secondPoints++;
				}

				// The message has no dialog id: closing dialog 1000 (the leave notice) leaves the table.
				gw.showMessage("_mc",
						buffer.append("\n\n_commonmatchres:\n")
								.append(firstName + " - " + secondName + "\n")
								.append(formatPoints(firstPoints) + " - " + formatPoints(secondPoints) + "\n")
								.toString(), -1, 5000);
				game.setActive(false);
				((TableCanvas) view).showPieces = false;
				view.centerTable();
				return;
			}
		}

		// When a match is decided, only the deactivation below runs and the match record stays
		// set.
		if (matchRecord == null) {
			showGameOver(null);
			newGame();
			lastResults = null;
			phase = PHASE_INIT;

			for (int i = 0; i < places.size(); i++) {
				((Place) places.elementAt(i)).player = null;
			}
		}
		game.setActive(false);
		((TableCanvas) view).showPieces = false;
		view.centerTable();
	}

	@Override
	public final void lockBoard() {
		((TableCanvas) view).inputEnabled = false;
	}

	/**
	 * phase is set first so that updateMenu, called after loading, shows the in-game menu; any
	 * failure is written both to the log and to the chat.
	 */
	@Override
	public final void onPartyStarted(GameEvent e) {
		phase = PHASE_GAME;
		try {
			// The party's parameters name its players, which loadGameState reads.
			setParams(e.deck);
			loadGameState(e.savedGame);
			updateMenu();
			game.setActive(true);

		} catch (Exception ex) {
			String msg = "Error handling party start: " + ex.toString();
			logError(msg);
			view.appendChat(msg);
			ex.printStackTrace();
		}
	}

	@Override
	public final void onStateChanged(int pr, int st) {
		log("======> GameLogic.onStateChanged(" + pr + ", " + st + ")");
	}

	/**
	 * Handles the answer to the castling question raised in putPiece: 2300 takes the first
	 * castling ply and 2400 the first other ply. If 2400 is given while the cursor is on the
	 * user's own piece, that piece is selected instead and nothing is committed.
	 */
	final void handleCastlingPlyChoice(int what) {
		TableCanvas cc = (TableCanvas) view;
		// Cleared first so that the next key release is handled again after the question.
		cc.swallowNextRelease = false;

		switch (what) {
		case 2300:
			for (int k = 0; k < userPlies.length; ++k) {
				if (userPlies[k] instanceof CastleMove) {
					game.board.userPly = userPlies[k];
					log("User play after assigning (handleCastlingPlyChoice() CastlingPly): "
							+ game.board.userPly);
					break;
				}
			}
			break;

		case 2400:
			int column = cc.flipColumn(cc.cursor.column);
			int row = cc.flipRow(cc.cursor.row);

			PieceCode piece = game.board.pieceAt(new Square(Board.squareIndex(column, row)),
					null);
			if (piece == null || GameLogic.isForeignPiece(game, piece)) {
				for (int k = 0; k < userPlies.length; ++k) {
					if (!(userPlies[k] instanceof CastleMove)) {
						game.board.userPly = userPlies[k];
						log("User play after assigning (handleCastlingPlyChoice() Ply): "
								+ game.board.userPly);
						break;
					}
				}
			} else {
				selectPiece(column, row);
				return;
			}
			break;
		}

		if (!confirmMove) {
			commitMove();
		} else {
			cc.showConfirmMove();
		}
	}

	/**
	 * Decodes a move message; field 1 is required. Type 1 applies an opponent's ply, type 3 is a
	 * draw request and type 4 a declined draw, and other types are ignored.
	 */
	@Override
	public final void handleMove(byte[] data, int id) throws ProtoException {
		TableCanvas tc = (TableCanvas) view;
		MoveMessage mm = new MoveMessage();
		ProtoReader r = ProtoReader.of(data);
		int t = r.readTag();
		boolean hasType = false;
		while (t != 0) {
			switch (t >>> 3) {
			case 1:
				mm.type = r.readInt();
				hasType = true;
				break;

			case 2:
				mm.ply = new PlyMessage();
				mm.ply.parse(r.readBytes());
				break;

			default:
				r.skip(t);
			}

			t = r.readTag();
		}

		if (hasType == false) {
			throw ProtoException.missingRequiredField();
		}

		log("handle move for player #" + id
				+ " type = " + mm.type);

		switch (mm.type) {
		case 1:
			// The user's own ply was already applied by commitMove, so only other players' plies
			// are replayed here, with sound and vibration when those preferences allow.
			if (!isOwnPlayer(id, true)) {
				if (isSoundOn()) {
					if (Preferences.readBoolean(Preferences.defaultStore,
							"1.0.0", "1fxmove", true, true)) {
						SoundPlayer.playSound(3);
					}					
					if (Preferences.readBoolean(Preferences.defaultStore,
							"1.0.0", "2fxmove", true, true)) {
						SoundPlayer.vibrate();
					}
				}
				GameAction action = new GameAction();
				PlyMessage pm = mm.ply;
				if (pm == null) {
					throw new IllegalStateException(
							"Chess ply is absent!");
				}

				action.kind = mm.type;
				action.move = readPly(pm);

				// handleAction applies the ply to game; its from and to squares become the
				// highlighted cells before handlePly updates the view.
				Move ply = (Move) gameLogic.handleAction(game, action);

				int[] from = Board.coordsOf(ply.from.index);
				game.board.selected = Cell.of(from[0], from[1]);
				int[] to = Board.coordsOf(ply.to.index);
				game.board.highlight = Cell.of(to[0], to[1]);

				handlePly(ply);
			}
			break;

		case 3:
			// Raises the sender's draw request count, the same counter loadGameState restores. The
			// question (answers 1300 and 1400) goes to the opponent only, never to the sender or a
			// spectator.
			game.getPlayer(id).incrementMovesMade();
			String playerName = placeAt(id).name;
			if (!isOwnPlayer(id, false)) {
				closeDialogs();
				view.showQuestion("_info", playerName + " _drawreq",
						new String[0], new int[0], 1300, 1400,
						Dispatcher.screenSize() / 2);
			}
			if (showLogInChat) {
				tc.appendChat(playerName + ": " + Localizer.localizeText("_drawlog"));
			}
			break;

		case 4:
			if (!isOwnPlayer(id, false)) {
				closeDialogs();
			}
			if (showLogInChat) {
				playerName = placeAt(id).name;
				tc.appendChat(playerName + Localizer.localizeText(" _drawdecl"));
			}
			break;

		default:
			break;
		}
	}

	/**
	 * The menu is refreshed only while a seat is being chosen.
	 */
	@Override
	public final void onTableUpdated() {
		super.onTableUpdated();

		if (selectedPlace != -1) {
			updateMenu();
		}
	}

	/**
	 * Only an unseated user's menu depends on the places, so only then is it refreshed.
	 */
	@Override
	public final void onPlacesUpdated() {
		if (placeIndex == -1) {
			updateMenu();
		}
	}

	/**
	 * Before a game the buttons follow the free seat count: 0 leaves only the leave button, 1
	 * offers "_playb" or, when seat 0 is the free one, "_playw", and 2 offers "_sit".
	 */
	public final void updateMenu() {
		view.setButtonList(null, null, null);
		TableCanvas cc = (TableCanvas) view;
		if (phase == PHASE_INIT) {
			int j = freeSeatCount();
			log("freePlaces = " + j);
			switch (j) {
			case 0:
				cc.showLeaveButton();
				return;

			case 1:
			case 2:
				String head = "_playb";
				if (j == 2) {
					head = "_sit";
				} else if ((freeSeat() == 0)) {
					head = "_playw";
				}

				Object[] items = { GameWindow.buildLabel("1.", head), GameWindow.buildLabel("3.", "_leavetable") };

				// 49 and 51 are the character codes of '1' and '3', matching the "1." and "3."
				// labels, and trigger ids 2000 and 10.
				int[] keys = { 49, 51 };

				int[] ids = { 2000, 10 };

				cc.setButtons(items, ids, keys);
				return;
			}

		} else if (!isOwnTurn() && placeIndex == -1) {
			view.showLeaveButton();
		}
	}
}
