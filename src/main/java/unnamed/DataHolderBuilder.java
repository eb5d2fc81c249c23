/*
 * Holds the state of a DataHolder under construction: a required column list, empty row storage
 * and an index map. It starts with closed set to false and no tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class DataHolderBuilder {

    private final String[]                       columns;
    private final ArrayList<HashMap<String, Object>> data;
    private final String                         label;
    private final HashMap<Object, Integer>                indexMap;
    private boolean closed;
    private String tag;

    private DataHolderBuilder(String[] columns, String label) {
        this.columns = Checks.requireNonNull(columns);
        this.data = new ArrayList<>();
        this.label = label;
        this.indexMap = new HashMap<>();
        this.closed = false;
        this.tag = null;
    }

    /**
     * Entry point used by ColumnsBuilder. The byte argument is not read and only gives this
     * constructor a signature distinct from the private one.
     */
    DataHolderBuilder(String[] columns, String label, byte unused) {
        this(columns, null);
    }
}
