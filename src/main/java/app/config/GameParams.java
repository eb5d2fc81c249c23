/*
 * Decodes a table's parameter message with ProtoReader into the table id, a settings map from key
 * to Integer or Boolean, and the seated players. parse fills this object's fields. tableId and
 * settings keep earlier values the message does not overwrite, while playerData is always
 * replaced.
 */
package app.config;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A table's parameters: 1 tableId, 2 settings (each 1 key, 2 int or 3 bool value; read through
 * GameSettings, e.g. "chesstype" 1 standard, 2 Chess960), 3 playerData, the seated players.
 */
public final class GameParams {
    public Long tableId;
    public Hashtable settings = new Hashtable();
    /**
     * Starts as an empty array, never null.
     */
    public PlayerEntry[] playerData = new PlayerEntry[0];

    public void parse(byte[] data) throws ProtoException {
        Vector players = new Vector();
        ProtoReader r = ProtoReader.of(data);
        // The field number is tag >>> 3, a tag of 0 ends the message, and unknown fields are
        // skipped.
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: tableId = new Long(r.readLong()); break;
                // Each setting is a nested message, and a repeated key overwrites its earlier
                // value in settings.
                case 2: readSetting(r.readBytes()); break;
                case 3:
                    PlayerEntry p = new PlayerEntry();
                    p.parse(r.readBytes());
                    players.addElement(p);
                    break;
                default: r.skip(t);
            }
        }
        // Players keep the order in which they arrived.
        playerData = new PlayerEntry[players.size()];
        players.copyInto(playerData);
    }

    private void readSetting(byte[] data) throws ProtoException {
        String key = null;
        Object value = null;
        ProtoReader r = ProtoReader.of(data);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: key = r.readString(); break;
                // If both value fields arrive, the later one wins.
                case 2: value = new Integer(r.readInt()); break;
                case 3: value = new Boolean(r.readBool()); break;
                default: r.skip(t);
            }
        }
        // A setting without a key or a value fails the whole parse, and the settings read so far
        // stay in the map.
        if (key == null || value == null) {
            throw ProtoException.missingRequiredField();
        }
        settings.put(key, value);
    }
}
