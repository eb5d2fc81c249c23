/*
 * Supplies and handles the in-game menu for the current table. buildMenuItems fills a list for
 * each section index: 0 has invites, the player list and chat; 1 has draw and resign while
 * playing; 2 has stand up when seated; 3 has game properties. handleMenuItem acts on the chosen
 * key through the current game from ScreenRegistry. The constructor registers the menu under its
 * id.
 */
package app.config;

import java.util.Vector;

public class TableMenu extends MenuBase implements MenuSource {
    public TableMenu() { super.registerMenu(getMenuId(), this); }

    @Override
    public final int getPriority(Object obj) { return 4; }

    @Override
    public void handleMenuItem(MenuItem item, Object obj) {
        String key = item.key;
        BaseGameLogic logic;
        // Keys are compared by exact string; an unmatched key does nothing here. A draw offer and a
        // resignation are asked first: their "yes" is the table's action 1500 or 2100.
        if (key.equals("_offerdrawn") || key.equals("_capitulate")) {
            ScreenRegistry.currentGame().view.showQuestion("_mc", key + "?", new String[0], new int[0],
                    key.equals("_offerdrawn") ? 1500 : 2100, -1, 0);
        } else if (key.equals("_sendmsg")) {
            ScreenManager2.findScreen(ChatWindow.ID);
            ScreenManager2.showPanel(ChatWindow.ID, true, 16, false);
        } else if (key.equals("_plrsingame")) {
            // The player list opens only for a logged-in session; otherwise the item does nothing.
            if (Session.isLoggedIn()) {
                WindowFactory window = WindowFactory.createPlayerList(ScreenRegistry.currentGame());
                ScreenManager2.setHandler(window, null);
                ScreenManager2.showPanel(window, true, 16, false);
            }
        } else if (key.equals("_invtplrs")) {
            // Inviting needs both a table type that allows invites and a login.
            // OpponentSelectListener then sends the invite for the chosen player.
            if (GameSettings.canInvite(ScreenRegistry.currentGame().tableInfo.type) && Session.isLoggedIn()) {
                ResultDialog.open(new OpponentSelectListener(this));
            }
        } else if (key.equals("_invtteamplrs")) {
            // team invitations are not handled by this menu
        } else if (key.equals("_addjmbuyin")) {
            logic = ScreenRegistry.currentGame();
            if (logic != null) {
                // The result of placeAt is discarded; only showBuyinRequest() acts.
                logic.placeAt(logic.placeIndex);
                logic.showBuyinRequest();
            }
        } else if (key.equals("_gameprops")) {
            ScreenManager2.showPanel(ScreenManager2.findScreen(TableScreen.ID), false, 16, true);
        } else if (key.equals("_standup")) {
            // Needs a current game whose tableInfo is set.
            NetworkClient.standUp(ScreenRegistry.currentGame().tableInfo.id);
        }
    }

    // returns the place of the first seat that is not the local player's
    private static Place findOpponent(BaseGameLogic logic) {
        SeatInfo[] seats = logic.tableInfo.seats;
        if (seats != null) {
            for (int i = 0; i < seats.length; i++) {
                if (seats[i].placeNumber.intValue() != logic.placeIndex) return logic.placeAt(seats[i].placeNumber.intValue());
            }
        }
        return null;
    }

    @Override
    public Vector buildMenuItems(int index, Object obj) {
        Vector list = new Vector();
        ActionListener2 listener = ActionListener2.defaultFont();
        BaseGameLogic logic = ScreenRegistry.currentGame();
        switch (index) {
            case 3:
                list.addElement(new MenuItem("_gameprops", listener, (byte) 0));
                return list;
            case 1:
                // Draw and resign are offered only while a game is being played.
                if (logic != null && logic.isPlaying()) {
                    list.addElement(new MenuItem("_offerdrawn", listener));
                    list.addElement(new MenuItem("_capitulate", listener));
                }
                return list;
            case 2:
                // Stand up is offered only when the local place index has a place.
                if (logic != null && logic.placeAt(logic.placeIndex) != null) {
                    list.addElement(new MenuItem("_standup", listener));
                }
                return list;
            case 0:
                // Like the other cases, this one checks logic for null.
                if (logic != null && GameSettings.canInvite(logic.tableInfo.type)) list.addElement(new MenuItem("_invtplrs", listener));
                if (logic != null && GameSettings.isTeamGame(logic.tableInfo.type)) {
                    Place opponent = findOpponent(logic);
                    // The team invite is shown unless the opponent's place has seatIndex 1; having
                    // no opponent also shows it.
                    if (opponent == null || opponent.seatIndex != 1) list.addElement(new MenuItem("_invtteamplrs", listener));
                }
                // The player list and chat are added to section 0 in every case.
                list.addElement(new MenuItem("_plrsingame", listener));
                list.addElement(new MenuItem("_sendmsg", listener));
                return list;
            default:
                return list;
        }
    }
}
