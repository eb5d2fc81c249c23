/*
 * Builds and shows the end-of-game window. It shows a result line chosen by the outcome and the
 * reason text, an optional two-player score table, the local winner's winnings on chip-style
 * tables, and both players' rating changes. The constructor does all the layout and shows the
 * dialog at once, using buildScoreTable and addResultLine to fill the grid. Action 7 or 8 closes
 * it with 10001 or 10002, and closing the window ends the game through the logic.
 */
package app.config;

public final class GameOverDialog extends ActionControl {
    private MidletGameLogic gameOverHandler;
    private GameResultEntry[] results;

    /**
     * Puts one text cell at col,row with alignment 3 and the given font, and paints that cell in
     * color. It is used for both the name header and every score row.
     */
    private static void addResultLine(Layout layout, String text, ActionListener2 font, int col, int row, int color) {
        ButtonView button = new ButtonView(text);
        button.setAlignment(3);
        button.setFont(font);
        layout.placeChild(button, col, row);
        layout.setCellColor(col, row, color);
    }

    GameOverDialog(int width, int height, MidletGameLogic logic, String resultReason, GameResultEntry[] results) {
        super(width, height, "");
        this.gameOverHandler = logic;
        this.results = results;
        font = ScreenManager.themeFor(IndexConstants.FONT_CHAT);
        GameFlow.prepareDialog(-12);
        Stack stack = new Stack();
        GameOutcome outcome = this.gameOverHandler.gameOutcome;
        BaseGameLogic.log("result = " + outcome);
        int lineColor = 0;
        String tableName = "";
        if (this.gameOverHandler.tableInfo != null) tableName = GameSettings.getStakeType(this.gameOverHandler.tableInfo.type);

        // winner and loser come from the outcome first; the score table below may replace them
        // with the seated players.
        Player winner = (Player) outcome.getWinner();
        Player loser = (Player) outcome.getLoser();
        String resultString = "";
        // Reasons are matched by exact string, so a non-draw with any other reason leaves
        // resultString empty. lineColor becomes 15 only for a draw and is passed as the second
        // value of the stack's padding.
        if (outcome.isDraw()) {
            lineColor = 15;
            resultString = resultString + " _draw";
        } else if (resultReason.equals("ordinary")) {
            resultString = "\n_gameover!\n" + winner.getName() + " _won!";
        } else if (resultReason.equals("giveup")) {
            resultString = "\n_gameover!\n" + loser.getName() + " _capit!";
        } else if (resultReason.equals("timeout")) {
            // On timeout, the first lastResults entry marked "loose" is named. If none is marked,
            // the line ends with no name.
            int i = 0;
            while (true) {
                if (i >= this.gameOverHandler.lastResults.length) {
                    resultString = "\n_timeexp ";
                    break;
                }
                if (this.gameOverHandler.lastResults[i].result.equals("loose")) {
                    resultString = "\n_timeexp " + this.gameOverHandler.lastResults[i].name;
                    break;
                }
                i++;
            }
        }

        Label label = new Label(resultString);
        label.setAlignment(3);
        label.setFont(font);
        stack.add(label);
        boolean noWinner = outcome.isDraw();
        // results is read as two entries whose scores arrays have equal length. Index 0 goes in
        // the left column if it is marked win or draw; otherwise index 1 does.
        if (this.results != null) {
            int winnerIndex = 1;
            if (this.results[0].result.equals("win") || this.results[0].result.equals("draw")) winnerIndex = 0;

            stack.add(buildScoreTable(winnerIndex));
            String pointsMsg = "";
            // The match has a winner only when the last scores differ. For example, final scores 3
            // and 3 set noWinner, so no winnings line is added.
            if (this.results[0].scores[this.results[0].scores.length - 1]
                    != this.results[1].scores[this.results[1].scores.length - 1]) {
                String winnerName = this.results[winnerIndex].name;
                pointsMsg = winnerName + " _winmatch!\n";
                // The match winner is found by name among the players at indexes 0 and 1; the
                // second is the fallback even if neither matches.
                if (this.gameOverHandler.game.getPlayerAt(0).getName().equals(winnerName)) {
                    winner = this.gameOverHandler.game.getPlayerAt(0);
                    loser = this.gameOverHandler.game.getPlayerAt(1);
                } else {
                    winner = this.gameOverHandler.game.getPlayerAt(1);
                    loser = this.gameOverHandler.game.getPlayerAt(0);
                }
                noWinner = false;
            } else {
                noWinner = true;
            }

            Label pointsLabel = new Label(pointsMsg);
            pointsLabel.setAlignment(3);
            pointsLabel.setFont(font);
            stack.add(pointsLabel);
        }

        // The winnings line appears only when there is a winner and that winner's name matches the
        // local player's, ignoring case.
        if (!noWinner && this.gameOverHandler.myPlayer != null && winner.getName().equalsIgnoreCase(this.gameOverHandler.myPlayer.getName())) {
            String stakeInfo = "";
            // Only the stake types "jm" and "chips" get an amount; for other types the label is
            // added empty. For example, amounts 90 and 10 give "_yourwin: 90 (_rake: 10) "
            // followed by the currency. A rake of 0 is left out.
            if (tableName.equals("jm") || tableName.equals("chips")) {
                stakeInfo = stakeInfo + "_yourwin: ";
                int[] amounts = this.gameOverHandler.getWinnings(winner);
                stakeInfo = stakeInfo + amounts[0];
                stakeInfo = amounts[1] != 0
                        ? stakeInfo + " (_rake: " + amounts[1] + ") "
                        : stakeInfo + " ";
                stakeInfo = stakeInfo + this.gameOverHandler.currency;
            }

            Label stakeLabel = new Label(stakeInfo);
            stakeLabel.setAlignment(3);
            stakeLabel.setFont(font);
            stack.add(stakeLabel);
        }

        // Ratings are shown only if both players have one. A positive change gets a plus sign, so
        // 1510 and 12 print "R: 1510(+12)"; zero or negative changes print as they are.
        int[] winRatingChange = this.gameOverHandler.getRating(winner);
        int[] loseRatingChange = this.gameOverHandler.getRating(loser);
        if (winRatingChange != null && loseRatingChange != null) {
            String ratingInfo = "\n" + winner.getName() + ": R: " + winRatingChange[0] + "(" + (winRatingChange[1] > 0 ? "+" : "") + winRatingChange[1] + ")\n" + loser.getName() + ": R: " + loseRatingChange[0] + "(" + (loseRatingChange[1] > 0 ? "+" : "") + loseRatingChange[1] + ")";
            Label ratingLabel = new Label(ratingInfo);
            ratingLabel.setAlignment(3);
            ratingLabel.setFont(font);
            stack.add(ratingLabel);
        }

        stack.setPadding(0, lineColor, 0, 15);
        setContent(stack, title, 1538, -12, true);
        relayout();
        show();
    }

    /**
     * Builds a two-column grid with a header row of names and one row per round, each row twice
     * the font height. playerIndex picks the left column and 1 - playerIndex the right, and header
     * and score cells get different colors.
     */
    private Widget buildScoreTable(int playerIndex) {
        int numColumns = 2;
        int numRows = this.results[0].scores.length + 1;
        int[] columnWidths = new int[numColumns];
        int[] rowHeights = new int[numRows];
        columnWidths[0] = -50;

        for (int i = 1; i < numColumns; i++) columnWidths[1] = -200;
        for (int i = 0; i < numRows; i++) rowHeights[i] = this.font.getHeight() * 2;

        Layout resultsLayout = new Layout(columnWidths, rowHeights);
        resultsLayout.setGridVisible(true);
        resultsLayout.spacing = 0;
        resultsLayout.setPadding(0, 15, 0, 15);
        int row = 0;
        addResultLine(resultsLayout, this.results[playerIndex].name, this.font, 0, row, 2252158);
        addResultLine(resultsLayout, this.results[1 - playerIndex].name, this.font, 1, row, 2252158);
        row++;

        for (int i = 0; i < this.results[0].scores.length; i++) {
            addResultLine(resultsLayout, "" + MidletGameLogic.formatPoints(this.results[playerIndex].scores[i]), this.font, 0, row, 4752036);
            addResultLine(resultsLayout, "" + MidletGameLogic.formatPoints(this.results[1 - playerIndex].scores[i]), this.font, 1, row, 4752036);
            row++;
        }

        return resultsLayout;
    }

    @Override
    public final void onAction(int type, Widget top, Widget bottom) {
        // Actions 7 and 8 end the dialog with the distinct results 10001 and 10002; any other
        // action is ignored.
        switch (type) {
            case 7:
                finish(10001);
                break;
            case 8:
                finish(10002);
                break;
        }
    }

    @Override
    protected final void onTagSelected(int command) {
    }

    @Override
    protected final void onCloseWindow() {
        // Closing the window always ends the game through the logic, passing true.
        this.gameOverHandler.endGame(true);
    }
}
