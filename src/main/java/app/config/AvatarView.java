/*
 * Sizes an ImageView square at the given size. refresh asks AvatarManager for the user's avatar
 * and passes this view as the ImageListener, so onLoading and onImage come back here to set
 * loading and the picture.
 */
package app.config;

import javax.microedition.lcdui.Image;

/**
 * The avatar of the user userId, as big as the view: refresh asks AvatarManager for it, small up
 * to AppConfig.AVATAR_SMALL_SIZE and large above. The view is the request's listener, so loading
 * stays true until the picture arrives.
 */
public class AvatarView extends Container implements ImageListener {
    public final ImageView imageView = new ImageView();
    public long userId;
    public boolean loading;
    private final int size;

    public AvatarView(int size) {
        this.size = size;
        imageView.setLayoutSize(size, size);
        addChild(imageView);
    }

    /** 0: the picture alone; any other style frames it. */
    public void setStyle(int style) {
        imageView.setBorder(style == 0 ? null : new Border(DialogStyle.FRAME_COLOR));
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Shows the user's picture anew: asks for it when there is a user and avatars are enabled. */
    public void refresh() {
        // No request is made for userId 0 or with avatars turned off; the view is repainted either
        // way.
        if (userId != 0 && AppConfig.areAvatarsEnabled()) {
            // A view exactly at the limit takes the small picture; only a larger one asks for the
            // large picture.
            if (size > AppConfig.AVATAR_SMALL_SIZE) {
                AvatarManager.requestAvatarLarge(userId, this, false);
            } else {
                AvatarManager.requestAvatarSmall(userId, this, false);
            }
        }
        invalidate();
    }

    @Override
    public void onLoading() {
        setLoading(true);
    }

    @Override
    public void onImage(Image image) {
        setLoading(false);
        imageView.setImage(image);
    }
}
