package app.config;

/** Makes the windows of a table. */
public final class WindowFactory {
    private WindowFactory() {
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
        String cash = CardUtil.cashInfoOf(state, "buyincash").label + CardUtil.amountText(state.info);
        deal.message = Localizer.localize("_buyindealtext", new String[] {stack, cash}, true);
        deal.configure(deal.message, stack, cash, new String[] {"_addjmbuyin"}, new int[] {1},
                new Long(state.getId()));
        return deal;
    }
}
