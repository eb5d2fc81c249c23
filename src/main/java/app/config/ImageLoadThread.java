/*
 * Background load of one image from its local record store. Under the ImageCache lock it opens
 * img_ plus the id without creating it, reads record 1 as the image and rewrites record 2 with the
 * current timestamp. Success delivers code 1 with the bytes; any exception, a missing store
 * included, falls back to a server request with the same size and reload arguments.
 */
package app.config;

import javax.microedition.rms.RecordStore;

final class ImageLoadThread extends Thread {
    private final Long imageId;
    private final sa listener;
    private final Integer width;
    private final Integer height;
    private final boolean forceReload;

    ImageLoadThread(Long imageId, sa listener, Integer width, Integer height, boolean forceReload) {
        this.imageId = imageId;
        this.listener = listener;
        this.width = width;
        this.height = height;
        this.forceReload = forceReload;
    }

    @Override
    public final void run() {
        try {
            byte[] image;
            synchronized (ImageCache.getLock()) {
                RecordStore store = RecordStore.openRecordStore(new StringBuffer("img_").append(imageId).toString(), false);
                DeviceInfo.getLogger().info(new StringBuffer("loading cached image ").append(imageId).toString());
                image = store.getRecord(1);

                byte[] timestamp = ImageCache.currentTimestampBytes();
                store.setRecord(2, timestamp, 0, timestamp.length);
                store.closeRecordStore();
            }

            Response response = new Response();
            response.code = 1;
            ImageCache.deliver(response, image);
        } catch (Exception ex) {
            DeviceInfo.getLogger().info(new StringBuffer("Can't locally load image ").append(imageId).toString());
            ex.printStackTrace();
            // deliver is not called here; ImageFromServerListener calls it when the server answers
            // or refuses, so the load stays in progress until then.
            ImageCache.loadFromServer(imageId, width, height, forceReload);
        }
    }
}
