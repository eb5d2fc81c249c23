/*
 * Encodes the avatar service's requests as tagged fields and decodes its replies. Each reply goes
 * to the ServiceHandler given at construction, chosen by the reply's message id. Unlike
 * ServiceBase requests, nothing here keeps waiting listeners: every reply goes straight to the one
 * handler.
 */
package app.config;

/**
 * The avatar service's (13) way to the server. Requests: 1 a predefined avatar {1 number, 2 side},
 * 2 a user's avatar {1 user id, 2 side}, 3 one's own avatar and status {1 image, 2 text}, 7 a
 * server image {1 id, 2 width, 3 height}. A reply holds 1 code, 2 message, 3 image bytes, 4 the
 * number of a predefined avatar, and goes to the handler by its message id.
 */
final class ServiceClient extends Transport {
    static final int PREDEFINED_AVATAR = 1, AVATAR = 2, STATUS = 3, IMAGE = 7;
    private final ServiceHandler handler;

    ServiceClient(Environment environment, ServiceHandler handler) {
        super(environment);
        this.handler = handler;
    }

    /** The avatar of a user, side pixels square. */
    void send(int side, long userId) {
        ProtoWriter w = ProtoWriter.create();
        w.writeLong(1, userId);
        w.writeInt(2, side);
        send(AVATAR, w.toByteArray());
    }

    /**
     * Unboxes side, so a null side throws NullPointerException.
     */
    void send(Integer side, long userId) {
        send(side.intValue(), userId);
    }

    /** A predefined avatar, side pixels square. */
    void send(int number, int side) {
        ProtoWriter w = ProtoWriter.create();
        w.writeInt(1, number);
        w.writeInt(2, side);
        send(PREDEFINED_AVATAR, w.toByteArray());
    }

    /** A message whose one field is the value. */
    void send(int messageId, Integer value) {
        ProtoWriter w = ProtoWriter.create();
        w.writeInt(1, value.intValue());
        send(messageId, w.toByteArray());
    }

    @Override
    protected void onMessage(int messageId, byte[] data) throws ProtoException {
        Response response = new Response();
        byte[] image = null;
        int number = 0;
        ProtoReader r = ProtoReader.of(data);
        // The field number is the tag shifted right by three, as in the protobuf wire format.
        // readTag gives 0 at the end of the data, and unknown fields are skipped.
        for (int t = r.readTag(); t != 0; t = r.readTag()) {
            switch (t >>> 3) {
                case 1: response.code = r.readInt(); break;
                case 2: response.message = r.readString(); break;
                case 3: image = r.readBytes(); break;
                case 4: number = r.readInt(); break;
                default: r.skip(t);
            }
        }
        // Absent fields leave image null and number 0, so a user's avatar reply without bytes
        // carries only the predefined number. An unknown message id is only logged.
        switch (messageId) {
            case PREDEFINED_AVATAR: handler.onImageData(image, number); break;
            case AVATAR: handler.onAvatarData(image, number); break;
            case STATUS: handler.onResponse(response); break;
            case IMAGE: handler.onResponseData(response, image); break;
            default: DeviceInfo.getLogger().warn("avatar service: unknown reply " + messageId);
        }
    }
}
