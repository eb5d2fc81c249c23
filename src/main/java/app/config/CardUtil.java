/*
 * Static readers that turn a table's type and settings into currency text, amounts and a
 * tournament registration time; none of them keeps state of its own.
 */
package app.config;

/** What the deal dialogs and tournament tables read from a table: currency, prices, registration. */
public final class CardUtil {
    private CardUtil() {
    }

    /** "jm", "chips", or "" for a table that plays for nothing. */
    public static String currencyOf(TableInfo info) {
        return GameSettings.getStakeType(info.type);
    }

    /** The amount of the table's setting (a price or a stack), as text and as a Balance. */
    public static CashInfo cashInfoOf(TableState state, String key) {
        Object value = GameSettings.get(state.info.info, key);
        CashInfo cash = new CashInfo();
        // A missing or non-Integer setting gives an amount of 0, and the label then reads "0".
        cash.balance = new Balance(value instanceof Integer ? ((Integer) value).intValue() : 0);
        cash.label = String.valueOf(cash.balance.amount);
        return cash;
    }

    /** The text after an amount of the table's currency. */
    public static String amountText(TableInfo info) {
        return " " + currencyLabel(info, true);
    }

    /** The name of the table's currency; none for a table that plays for nothing. */
    public static String currencyLabel(TableInfo info, boolean plural) {
        // Without this check, the lookup key would be a bare "_".
        if (currencyOf(info).length() == 0) {
            return "";
        }
        // The key is "_" plus the currency, with "pl" added for the plural, so "jm" becomes
        // "_jmpl".
        return Localizer.localize("_" + currencyOf(info) + (plural ? "pl" : ""));
    }

    /** The user is registered at the tournament table from when it is first opened. */
    public static void prepareTournament(BaseGameLogic table) {
        Long id = new Long(table.tableInfo.id);
        // Only the first opening records a time; later calls leave it as it is, so the earliest
        // time is kept.
        if (TournamentRegistry.registrationTimes.get(id) == null) {
            TournamentRegistry.registrationTimes.put(id, new Long(System.currentTimeMillis()));
        }
    }
}
