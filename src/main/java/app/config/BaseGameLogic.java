/*
 * Builds one Place and one matching seat entry per seat at construction, then keeps the seating
 * and spectators in step with the server. The update methods repaint the view and call
 * onPlacesUpdated, while sitDown, switchSide and requestLeave send the user's choices through
 * NetworkClient. The places vector holds place number i + 1 at index i, and lookups by number go
 * through placeAt. The user's seat is tracked twice: placeIndex as a place number once seated, and
 * selectedPlace as a vector index while choosing. Subclasses supply the game's rules through the
 * abstract hooks.
 */
package app.config;

import java.util.Vector;

/**
 * A table the user has opened, as the host program keeps it: its places (numbered from 1), the
 * user's place and chosen seat, the table's description and parameters, the spectators, and the
 * window that shows it (view). The view's updateTimer polls the table's server events (pollEvent)
 * and hands them to the hooks below, which the game's logic implements.
 */
public abstract class BaseGameLogic {
    /**
     * Read by the constructor to build the places and seats, so changing it later does not resize
     * them.
     */
    public int seatCount = AppConfig.MAX_PLAYERS;
    /** The time each player has for a party, in ms. */
    public long partyTime;
    /** The places (Place), numbered 1 to seatCount; seat index i is place number i + 1. */
    public Vector places = new Vector();
    public GameWindow view;
    public GameParams params;
    /** The table: its id, name, settings (info) and seats. */
    public TableInfo tableInfo = new TableInfo();
    public String tableTitle = "";
    /** The place number the user sits on, -1 for none. */
    public int placeIndex = -1;
    /** The seat index the user has chosen to take (0 white, 1 black), -1 for none. */
    public int selectedPlace = -1;
    /** 1: sit on a free seat; 2: choose the colour; 3: seated. */
    public int seatState = 1;
    public GameResultEntry[] lastResults;
    public long moveId;
    public boolean eventsEnabled = true;
    /** Whether a spectator's coming is told when this table is not on top. */
    public boolean notifyEnabled;
    public int playerCount;
    public long addBuyinAmount;
    public int joinState;
    public long waitStart;
    public String timedTitle;
    public Integer levelValue;
    public Integer maxLevelValue;
    /** The currency the table plays for, as shown to the user. */
    public String currency = "";
    /** The users watching the table (TableEntry). */
    final Vector spectators = new Vector();
    private boolean shown = true;
    private TableState tableState;

    protected BaseGameLogic(int type, GameParams params) {
        // Numbers start at 1, so places.elementAt(0) is place 1.
        for (int i = 1; i <= seatCount; i++) {
            places.addElement(new Place(i, this));
        }
        tableInfo.seats = new SeatInfo[seatCount];
        for (int i = 0; i < seatCount; i++) {
            // Seat i carries place number i + 1, matching the places vector.
            tableInfo.seats[i] = new SeatInfo(new Integer(i + 1));
        }
        this.params = params;
        tableInfo.info = params.settings;
        // params.tableId must not be null, because longValue is called on it.
        tableInfo.id = params.tableId.longValue();
    }

    public static void log(String message) {
        App.getContext().log(message);
    }

    public static void logError(String message) {
        App.getContext().error(message);
    }

    /** Repaints the table that shows the place (what its services loaded, too). */
    public static void refresh(Place place) {
        // Only a place attached to a table that has a view is repainted; any other place is
        // skipped.
        if (place.table != null && place.table.view != null) {
            place.table.view.centerTable();
        }
    }

    /** The place of the number, or null. */
    public final Place placeAt(int number) {
        // Searches by number rather than by index, so the result does not depend on the vector's
        // order.
        for (int i = 0; i < places.size(); i++) {
            if (((Place) places.elementAt(i)).placeNumber == number) {
                return (Place) places.elementAt(i);
            }
        }
        return null;
    }

    /** The index of the first seat that nobody sits on, -1 for none. */
    public final int freeSeat() {
        for (int i = 0; i < places.size(); i++) {
            if (((Place) places.elementAt(i)).isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    public final int freeSeatCount() {
        int free = 0;
        for (int i = 0; i < places.size(); i++) {
            if (((Place) places.elementAt(i)).isEmpty()) {
                free++;
            }
        }
        return free;
    }

    /** Makes the place the user's chosen seat; its seat entry. */
    public final SeatInfo selectSeat(int number) {
        Place place = placeAt(number);
        if (place != null) {
            // selectedPlace becomes the vector index, not the number: place 2 gives 1. An unknown
            // number keeps the previous choice and returns null.
            selectedPlace = places.indexOf(place);
        }
        for (int i = 0; i < tableInfo.seats.length; i++) {
            if (tableInfo.seats[i].placeNumber.intValue() == number) {
                return tableInfo.seats[i];
            }
        }
        return null;
    }

    /** Asks the server for the chosen seat. */
    public final void sitDown() {
        // A seat must be chosen first: with selectedPlace at -1 the Vector lookup throws.
        NetworkClient.sitDown(tableInfo.id, ((Place) places.elementAt(selectedPlace)).placeNumber);
    }

    /** Key 7 at a timed game: takes the other seat while no party runs and it is free. */
    public final void switchSide() {
        Place own = placeAt(placeIndex);
        if (own != null && !isGameActive()) {
            // 1 - index picks the other of two seats (0 gives 1, 1 gives 0), so this is meant for
            // a two-seat table.
            Place other = (Place) places.elementAt(1 - places.indexOf(own));
            if (other.isEmpty()) {
                // Stands up before asking for the other seat; if the other seat is taken, nothing
                // is sent.
                NetworkClient.standUp(tableInfo.id);
                selectedPlace = places.indexOf(other);
                sitDown();
            }
        }
    }

    /** Leaves the table: at once, or after a notice (dialog 1000) that leaves when it closes. */
    public final void requestLeave(boolean now) {
        if (now) {
            // Closing the view directly skips the notice.
            ScreenManager2.close(view);
        } else {
            view.showMessage("_leavetable", "_leavetable", 1000, 0);
        }
    }

    public final boolean isSpectating() {
        // Only placeIndex decides this, so a user who is still choosing a seat counts as a
        // spectator.
        return placeIndex == -1;
    }

    /** The user plays in the party that runs. */
    public final boolean isPlaying() {
        return !isSpectating() && isGameActive();
    }

    /** The next server event of this table, or null. */
    public final GameEvent pollEvent() {
        return NetworkClient.pollEvent(tableInfo.id);
    }

    /** Whether the table's dialogs (a game's end, a move's note) may still be shown. */
    public final boolean isShown() {
        return shown;
    }

    public final void setShown(boolean shown) {
        this.shown = shown;
    }

    /** Closes the dialogs open over the window: their answers are no longer wanted. */
    public final void closeDialogs() {
        // Re-reads the top window after each finish, so stacked dialogs close one by one with
        // result -1 until the top is the view or is not a DialogWindow.
        for (ActionControl top = ScreenManager2.currentWindow(); top instanceof DialogWindow && top != view;
                top = ScreenManager2.currentWindow()) {
            top.finish(-1);
        }
    }

    public final boolean isSoundOn() {
        return Preferences.readBoolean(Preferences.defaultStore, Preferences.VERSION, "sound", true, true);
    }

    /** A spectator came (or changed); by name. */
    public final void updateTable(TableEntry spectator) {
        // Removing by name first keeps each spectator listed once, with the newest entry at the
        // end.
        removeTable(spectator);
        spectators.addElement(spectator);
    }

    public final void removeTable(TableEntry spectator) {
        for (int i = 0; i < spectators.size(); i++) {
            // Only the first entry with that name is removed; an unknown name changes nothing.
            if (((TableEntry) spectators.elementAt(i)).name.equals(spectator.name)) {
                spectators.removeElementAt(i);
                return;
            }
        }
    }

    public final boolean containsSpectator(String name) {
        for (int i = 0; i < spectators.size(); i++) {
            if (((TableEntry) spectators.elementAt(i)).name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** The place changed: it is shown again, and the menu follows the free seats. */
    public final void updatePlace(Place place, GameEvent event, boolean taken) {
        if (place != null) {
            refresh(place);
        }
        // Runs even when place is null, so the menu always follows the seats.
        onPlacesUpdated();
    }

    public final void updatePlaceInfo(Integer number, CashInfo info) {
        Place place = placeAt(number.intValue());
        if (place != null) {
            refresh(place);
        }
    }

    public final void updatePlaceVip(Integer number, CashInfo info) {
        updatePlaceInfo(number, info);
    }

    /** The user is neither seated nor choosing a seat: the seats are offered again. */
    public final void onResume() {
        seatState = 1;
        onPlacesUpdated();
    }

    /** The server asks for a buy-in: the table's deal dialog, queued. */
    public final void showBuyinRequest() {
        view.showDealDialog(WindowFactory.create(this), false, AppConfig.NO_VALUE, true, true);
    }

    /** The table as the deal dialogs and the tournament countdown read it. */
    public final TableState getTableState() {
        // The cached state is rebuilt whenever tableInfo has been replaced, so it never reads an
        // old table object.
        if (tableState == null || tableState.info != tableInfo) {
            tableState = new TableState(tableInfo);
        }
        return tableState;
    }

    /** The table's state when it is a tournament table, else null. */
    public final TableState getTournament() {
        return tableInfo.kind == 1 ? getTableState() : null;
    }

    /** The money the winner took and the rake: the stake of the table, which takes none. */
    public final int[] getWinnings(Player player) {
        // The stake is narrowed to int, a null stake gives 0, and the rake is always 0.
        return new int[] {tableInfo.stake != null ? (int) tableInfo.stake.longValue() : 0, 0};
    }

    /** A player's rating and its change, when the stats service has them; else null. */
    public final int[] getRating(Player player) {
        return null;
    }

    /** The game-over dialog closed: its results are done with; the next game's end shows again. */
    public final void endGame(boolean closed) {
        // Clearing lastResults and setting shown again lets the next game's end dialog appear.
        lastResults = null;
        shown = true;
        view.centerTable();
    }

    /** Ready players can start (event 17): a hook. */
    public void onQuorumReady(GameEvent event) {
    }

    /** The table changed: shown again. */
    public void onTableUpdated() {
        view.centerTable();
    }

    public void setParams(GameParams params) {
        this.params = params;
        // Keeps tableInfo.info in step with the new params; the table id stays as it was.
        tableInfo.info = params.settings;
    }

    public abstract void startParty();

    public abstract boolean isGameActive();

    public abstract void onLeavePlace(Place place);

    public abstract void onSitDown(Place place);

    /** The end of a match (event 16), with each seat's result. */
    public abstract void onMatchOver(GameResultEntry[] results);

    /** The end of a game (event 15), with each seat's result. */
    public abstract void onGameOver(GameResultEntry[] results);

    public abstract void lockBoard();

    /** A party starts (event 12), with the saved game of its start. */
    public abstract void onPartyStarted(GameEvent event);

    /** A move message (event 27) from the player on the place number. */
    public abstract void handleMove(byte[] data, int placeNumber) throws ProtoException;

    public abstract void onPlacesUpdated();
}
