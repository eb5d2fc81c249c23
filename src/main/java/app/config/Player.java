/*
 * Holds one side of a game: an id, a colour (0 White, 1 Black, as getSideToMoveCode uses), a name
 * and a count of moves made, which GameLogic.handleAction raises for the side to move on each
 * SWITCH_PLAYER action.
 */
package app.config;

/**
 * MobiChess player.
 */
public final class Player implements Identifiable {

    private int movesMade = 0;
    /**
     * Read directly by GameState.getPlayerByColor, which returns players[1] whenever players[0]
     * lacks the asked colour.
     */
    byte color;
    private String name;
    /**
     * Player ids 1 and 2 are given by GameState; getPlayer searches on this field.
     */
    int id;

    public Player(int id, byte side, String playerName) {
        color = side;
        this.id = id;
        name = playerName;
    }

    @Override
    public final int getId() {
        return id;
    }

    public final void setColor(byte c) {
        color = c;
    }

    public final void setMovesMade(int count) {
        movesMade = count;
    }


    public final byte getColor() {
        return color;
    }

    public final String getName() {
        return name;
    }

    public final int getMovesMade() {
        return movesMade;
    }


    public final void setName(String name) {
        this.name = name;
    }

    public final void incrementMovesMade() {
        movesMade++;
    }
}
