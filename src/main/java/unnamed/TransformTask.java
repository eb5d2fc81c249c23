/*
 * Runs one transform on the pool. It asks the transformer for a new pending result built from the
 * given result and reports the outcome to the handler. It then always releases the input result.
 */
package unnamed;

final class TransformTask implements Runnable {
    final ApiResult           result;
    final TransformedResult transformedResult;

    @Override
    public final void run() {
        try {
            PendingResultBase pendingResult = this.transformedResult.transformer.createPendingResult(this.result);
            // Message code 0 carries the new pending result. Code 1 carries the RuntimeException
            // the transformer threw.
            this.transformedResult.handler.sendMessage(this.transformedResult.handler.obtainMessage(0, pendingResult));
        } catch (RuntimeException e) {
            this.transformedResult.handler.sendMessage(this.transformedResult.handler.obtainMessage(1, e));
        } finally {
            // Runs whether or not the transform threw. The source result is released, and the
            // client, if the weak reference still holds it, is told this transform is done.
            TransformedResult.releaseResult(this.result);
            ClientConnection client = (ClientConnection) this.transformedResult.clientRef.get();
            if (client != null) {
                client.releaseTransformedResult(this.transformedResult);
            }
        }
    }

    TransformTask(TransformedResult transformedResult, ApiResult result) {
        this.transformedResult = transformedResult;
        this.result = result;
    }
}
