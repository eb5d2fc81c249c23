/*
 * A DataHolderBuilder created from column names alone, with a null label.
 */
package unnamed;

public final class ColumnsBuilder extends DataHolderBuilder {
    public ColumnsBuilder(String[] columns) {
        super(columns, null, (byte) 0);
    }
}
