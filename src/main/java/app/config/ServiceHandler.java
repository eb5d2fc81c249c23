package app.config;

/** The avatar service's replies, as its ServiceClient reads them. */
interface ServiceHandler {
    /** One's own avatar and status taken (code 3) or not. */
    void onResponse(Response response);

    /** A server image: the head and the image's bytes. */
    void onResponseData(Response response, byte[] data);

    /** A user's avatar: its bytes, or none and the number of the predefined avatar the user has. */
    void onAvatarData(byte[] data, int number);

    /** A predefined avatar: its bytes and its number. */
    void onImageData(byte[] data, int number);
}
