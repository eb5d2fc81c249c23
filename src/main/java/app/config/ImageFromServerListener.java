/*
 * Completes an ImageCache load that had to go to the server for one image id. A refusal becomes a
 * response with code -1 and null data. A reply with code 1 is written to the record store img_
 * plus the id, image first and then the current timestamp, under the ImageCache lock. Every path
 * ends with one ImageCache.deliver call, which ends this load and starts the next.
 */
package app.config;

import javax.microedition.rms.RecordStore;

final class ImageFromServerListener implements sa {
    private final Long imageId;

    ImageFromServerListener(Long imageId) {
        this.imageId = imageId;
    }

    @Override
    public final void onSent(Class type) {
    }

    @Override
    public final void onReject(Class type, boolean queued) {
        DeviceInfo.getLogger().error("requestImageFromServer - reject");
        Response response = new Response();
        response.code = -1;
        response.message = "requestImageFromServer - reject";
        ImageCache.deliver(response, null);
    }

    @Override
    public final void onResponse(Response response, byte[] data) {
        DeviceInfo.getLogger().info(new StringBuffer("got image response: ").append(response.code).append(" ").append(response.message).append(" ").append(data).toString());

        if (response.code == 1) {
            try {
                synchronized (ImageCache.getLock()) {
                    // Record ids in a new store start at 1, so the image becomes record 1 and the
                    // timestamp record 2, the ids ImageLoadThread reads and updates.
                    RecordStore store = RecordStore.openRecordStore(new StringBuffer("img_").append(imageId).toString(), true);
                    store.addRecord(data, 0, data.length);

                    byte[] timestamp = ImageCache.currentTimestampBytes();
                    store.addRecord(timestamp, 0, timestamp.length);
                    store.closeRecordStore();
                }
            } catch (Exception ex) {
                DeviceInfo.getLogger().error(new StringBuffer("Error saving image ").append(imageId).append(": ").append(ex.toString()).toString());
                ex.printStackTrace();
            }
        }

        ImageCache.deliver(response, data);
    }
}
