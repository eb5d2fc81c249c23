/*
 * Shows four selectable piece choices (types 1, 3, 6 and 5), each with an icon in the player's
 * side color and a localized name. Picking one, either by action 7 on the selection or by tag,
 * writes the type into the shared PieceCoords, closes the dialog and calls the game's putPiece.
 */
package app.config;

public final class TransformDialog extends ActionControl {
    private PieceCoords selection;
    private MidletGameLogic game;

    TransformDialog(MidletGameLogic game, PieceCoords flag) {
        this.selection = flag;
        this.game = game;
        GameFlow.prepareDialog(-12);
        Stack stack = GameFlow.createStack();
        stack.setPadding(0, 5, 0, 0);
        stack.add(buildPieceItem(1));
        stack.add(buildPieceItem(3));
        stack.add(buildPieceItem(6));
        stack.add(buildPieceItem(5));
        setContent(stack, "_transformcaption", 1539, -12);
        showCentered();
        stack.content.setFillWidth(true);
    }

    /**
     * The item's tag is the piece type, so the selected tag is the choice itself. The icon frame
     * is type - 1, and the color index is 1 for the black side, else 0.
     */
    private Widget buildPieceItem(int pieceType) {
        ItemPanel layout = new ItemPanel(5);
        layout.setAlignment(2);
        layout.setTag(pieceType);
        layout.setSelectable(true);
        PieceIcon pieceCanvas = new PieceIcon(ScreenManager.getImage(52));
        pieceCanvas.setFrame(pieceType - 1);
        pieceCanvas.setColorIndex((this.game.game.blackSide) ? 1 : 0);
        pieceCanvas.setAlignment(2);
        String resKey = "_piecename" + pieceType;
        ButtonView pieceLabel = new ButtonView(resKey);
        pieceLabel.setFillWidth(true);
        pieceLabel.setAlignment(6);
        layout.add(pieceCanvas);
        layout.add(pieceLabel);
        return layout;
    }

    /**
     * The type is stored before finish and putPiece, so it is already set when putPiece runs.
     */
    private void selectTransformedPiece(int pieceType) {
        this.selection.pieceType = (byte) pieceType;
        BaseGameLogic.log("Selected transformed piece type: " + pieceType);
        this.finish(0);
        this.game.putPiece();
    }

    @Override
    public final void onAction(int type, Widget top, Widget bottom) {
        if (type == 7) {
            this.selectTransformedPiece(this.getSelectedTag());
        }
    }

    @Override
    protected final void onTagSelected(int command) {
        this.selectTransformedPiece(command);
    }
}
