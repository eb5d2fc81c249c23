/*
 * Builds a table's user list screen, one button per user, and maps each button's tag back to a
 * user id. It also builds the table's buy-in deal dialog from the table's settings.
 */
package app.config;

import java.util.Vector;

/**
 * Makes the windows of a table; an instance is the list of the users at a table (its players, then
 * its spectators), a button each. The user chosen (getSelection) goes to the list's handler as
 * action -1; the list then returns to the table, as Back does.
 */
public final class WindowFactory extends ActionControl {
    /**
     * Index k holds the id for the button tagged k+1.
     */
    private final Vector userIds = new Vector();
    private long selection;

    private WindowFactory(BaseGameLogic table) {
        Stack list = new Stack();
        list.setFillParent(true);
        // Names of the seated players, used to leave those spectators out; the comparison is by
        // name.
        Vector seated = new Vector();
        for (int i = 0; i < table.places.size(); i++) {
            Place place = (Place) table.places.elementAt(i);
            if (!place.isEmpty()) {
                add(list, place.name, place.userId);
                seated.addElement(place.name);
            }
        }
        for (int i = 0; i < table.spectators.size(); i++) {
            TableEntry spectator = (TableEntry) table.spectators.elementAt(i);
            // one who watched before sitting down is still a spectator: listed once, at the place
            if (!seated.contains(spectator.name)) {
                // A spectator without a user id is listed with id 0.
                add(list, spectator.name, spectator.userId != null ? spectator.userId.longValue() : 0);
            }
        }
        setContent(list, "_plrsingame", -1, 0, true);
        show();
    }

    private void add(Stack list, String name, long userId) {
        Button2 button = new Button2(name);
        button.setFillWidth(true);
        // The tag is the position plus one: the first button gets 1 and maps to userIds index 0.
        button.setTag(userIds.size() + 1);
        button.treeObserver = this;
        userIds.addElement(new Long(userId));
        list.add(button);
    }

    public static WindowFactory createPlayerList(BaseGameLogic table) {
        return new WindowFactory(table);
    }

    /** The user id of the one chosen. */
    public long getSelection() {
        return selection;
    }

    @Override
    protected void onTagSelected(int tag) {
        // Stored before the handler runs, so the handler can read getSelection.
        selection = ((Long) userIds.elementAt(tag - 1)).longValue();
        if (handler != null) {
            handler.onAction(-1, this, this);
        }
        // Afterwards the list closes as it does on Back.
        onAction(8, this, this);
    }

    @Override
    public void onAction(int code, Widget sender, Widget target) {
        // The base handling runs first; then OK or Back returns to the current table, if there is
        // one.
        super.onAction(code, sender, target);
        if ((code == 7 || code == 8) && ScreenRegistry.currentGame() != null) {
            ScreenManager2.showPanel(ScreenRegistry.currentId(), true, 32, false);
        }
    }

    /** The table's buy-in deal: its stack for its price, as the table's settings give them. */
    public static ActionControl create(BaseGameLogic table) {
        DealDialog deal = new DealDialog();
        deal.dealType = 1;
        deal.table = table;
        deal.titleKey = "_addjmbuyin";
        TableState state = table.getTableState();
        deal.currency = CardUtil.currencyOf(state.info);
        String stack = CardUtil.cashInfoOf(state, "buyinstack").label;
        // The cash text is the buyincash label followed by the amount text.
        String cash = CardUtil.cashInfoOf(state, "buyincash").label + CardUtil.amountText(state.info);
        deal.message = Localizer.localize("_buyindealtext", new String[] {stack, cash}, true);
        deal.configure(deal.message, stack, cash, new String[] {"_addjmbuyin"}, new int[] {1},
                new Long(state.getId()));
        return deal;
    }
}
