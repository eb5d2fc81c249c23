/*
 * Wraps a TableInfo and gives its id.
 */
package app.config;

/** An open table as the deal dialogs and the tournament countdown read it: its description. */
public final class TableState {
    public final TableInfo info;

    public TableState(TableInfo info) {
        this.info = info;
    }

    public long getId() {
        return info.id;
    }
}
