package gameserver;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Properties;
import java.util.TreeSet;

import javax.imageio.ImageIO;

import app.config.ProtoException;
import app.config.ProtoReader;
import app.config.ProtoWriter;

/**
 * Stand-in for the game server's services, part of GameServer: it answers the service requests of
 * NetworkClient (1 service, 2 message, 3 data) from the server's settings. A reply is {1 service,
 * 2 message, 3 {1 code, 2 message, 3 body or image, 4 number}}.
 * 13 avatars and images: 1 a predefined avatar {1 number, 2 side}, 2 a user's avatar {1 user id,
 * 2 side} (the uploaded one, else the player's setting: a PNG file or a predefined avatar's number),
 * 3 one's own avatar and status {1 PNG, 2 text}: the PNG is kept, code 3; 7 an image {1 id, 2 width,
 * 3 height}. Pictures are scaled to the size asked for.
 * 14 stats {1 user id, 2 game, 3 kind} and 15 VIP {1 user id}: body {1 rating, 2 wins, 3 draws,
 * 4 losses} and {1 level, 2 until}; code 2 for a user id nobody has.
 * 16 purchases: 1 order check {1 order id}: body {1 status, 2 content}, code 8 for an unknown order;
 * 2 content buy {1 order id, ..., 5 content, 6 price id}: books the order (status 3) when the price
 * id sells that content, else code 2; 3 prices {2 content}: body {3 currency, 4 {1 price id, 2 sku,
 * 3 amount, 4 currency}...}.
 * Settings: "player.NAME" = "rating=..;wins=..;draws=..;losses=..;vip=..;vipuntil=..;avatar=FILE or
 * NUMBER", "avatar.NUMBER" = FILE, "image.ID" = FILE, "price.ID" = "CONTENT;SKU;AMOUNT in
 * hundredths", "currency" (of the prices), "order.ID" = "STATUS;CONTENT" (orders booked before).
 */
final class GameServices {
    /** The server's settings, and the orders booked since the start. */
    private final Properties settings = new Properties();
    /** User ids to names, and the avatars (PNG) that users sent. */
    private final Hashtable names = new Hashtable();
    private final Hashtable avatars = new Hashtable();

    GameServices(Properties settings) {
        this.settings.putAll(settings);
    }

    void login(long userId, String name) {
        names.put(new Long(userId), name);
    }

    /** The reply to a user's service request. */
    byte[] answer(long userId, byte[] request) throws ProtoException, IOException {
        Hashtable r = fields(request);
        int service = (int) number(r, 1), message = (int) number(r, 2);
        Hashtable q = fields((byte[]) r.get(new Integer(3)));
        ProtoWriter body = ProtoWriter.create();
        int code = 1;
        String text = null;
        byte[] image = null;
        int avatar = 0;
        Hashtable player = player(number(q, 1));
        if (service == 13 && message == 1) {
            avatar = (int) number(q, 1);
            image = png(settings.getProperty("avatar." + avatar), null, number(q, 2), number(q, 2));
        } else if (service == 13 && message == 2) {
            String own = player == null ? null : (String) player.get("avatar");
            byte[] sent = (byte[]) avatars.get(new Long(number(q, 1)));
            if (sent == null && own != null && own.matches("\\d+")) {
                avatar = Integer.parseInt(own);
            } else {
                image = png(own, sent, number(q, 2), number(q, 2));
            }
        } else if (service == 13 && message == 3) {
            if (q.get(new Integer(1)) != null) {
                avatars.put(new Long(userId), q.get(new Integer(1)));
            }
            code = 3;
            text = "Avatar and status saved";
        } else if (service == 13 && message == 7) {
            image = png(settings.getProperty("image." + number(q, 1)), null, number(q, 2), number(q, 3));
            code = image != null ? 1 : 2;
        } else if (service == 14 || service == 15) {
            String[] keys = service == 14 ? new String[] {"rating", "wins", "draws", "losses"} : new String[] {"vip", "vipuntil"};
            for (int i = 0; player != null && i < keys.length; i++) {
                String value = (String) player.get(keys[i]);
                body.writeLong(i + 1, value != null ? Long.parseLong(value) : 0);
            }
            code = player != null ? 1 : 2;
        } else if (service == 16 && message == 1) {
            String order = settings.getProperty("order." + text(q, 1));
            if (order == null) {
                code = 8;
                text = "order not found";
            } else {
                body.writeInt(1, Integer.parseInt(order.split(";")[0]));
                body.writeString(2, order.split(";", 2)[1]);
            }
        } else if (service == 16 && message == 2) {
            String[] price = settings.getProperty("price." + number(q, 6), "").split(";");
            if (price.length == 3 && price[0].equals(text(q, 5)) && price[1].equals(text(q, 2))) {
                settings.setProperty("order." + text(q, 1), "3;" + price[0]);
                text = "content bought";
            } else {
                code = 2;
                text = "no such price";
            }
        } else if (service == 16 && message == 3) {
            String currency = settings.getProperty("currency", "");
            body.writeString(3, currency);
            for (String key : new TreeSet<String>(settings.stringPropertyNames())) {
                String[] price = settings.getProperty(key).split(";");
                if (key.startsWith("price.") && price[0].equals(text(q, 2))) {
                    ProtoWriter p = ProtoWriter.create();
                    p.writeInt(1, Integer.parseInt(key.substring(6)));
                    p.writeString(2, price[1]);
                    p.writeLong(3, Long.parseLong(price[2]));
                    p.writeString(4, currency);
                    body.writeBytes(4, p.toByteArray());
                }
            }
        } else {
            code = 2;
            text = "no such service";
        }
        ProtoWriter head = ProtoWriter.create();
        head.writeInt(1, code);
        if (text != null) {
            head.writeString(2, text);
        }
        byte[] data = image != null ? image : body.toByteArray();
        if (data.length > 0) {
            head.writeBytes(3, data);
        }
        if (avatar != 0) {
            head.writeInt(4, avatar);
        }
        ProtoWriter reply = ProtoWriter.create();
        reply.writeInt(1, service);
        reply.writeInt(2, message);
        reply.writeBytes(3, head.toByteArray());
        return reply.toByteArray();
    }

    /** The settings of the player with the user id: key=value;... ; null for no such user. */
    private Hashtable player(long userId) {
        String name = (String) names.get(new Long(userId));
        if (name == null) {
            return null;
        }
        Hashtable values = new Hashtable();
        String setting = settings.getProperty("player." + name, "");
        for (String pair : setting.split(";")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                values.put(kv[0], kv[1]);
            }
        }
        return values;
    }

    /** A message's fields by number: varints as Long, the others as bytes. */
    private static Hashtable fields(byte[] data) throws ProtoException {
        Hashtable fields = new Hashtable();
        ProtoReader r = ProtoReader.of(data != null ? data : new byte[0]);
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            if ((t & 7) == 0) {
                fields.put(new Integer(t >>> 3), new Long(r.readLong()));
            } else if ((t & 7) == 2) {
                fields.put(new Integer(t >>> 3), r.readBytes());
            } else {
                r.skip(t);
            }
        }
        return fields;
    }

    private static long number(Hashtable fields, int field) {
        Object value = fields.get(new Integer(field));
        return value instanceof Long ? ((Long) value).longValue() : 0;
    }

    private static String text(Hashtable fields, int field) {
        Object value = fields.get(new Integer(field));
        return value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : "";
    }

    /** The picture of the file, or of the bytes when there are any, as a PNG width x height (as it is for 0). */
    private static byte[] png(String file, byte[] bytes, long width, long height) throws IOException {
        if (bytes == null && file == null) {
            return null;
        }
        BufferedImage image = bytes != null ? ImageIO.read(new ByteArrayInputStream(bytes)) : ImageIO.read(new File(file));
        if (width > 0 && height > 0) {
            BufferedImage scaled = new BufferedImage((int) width, (int) height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = scaled.createGraphics();
            g.drawImage(image, 0, 0, (int) width, (int) height, null);
            g.dispose();
            image = scaled;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
