// Stand-in for the Play-services ads signal generator factory. Ad services are not rebuilt here:
// there is no generator, and SignalsCollector then answers with no signals.
package unnamed;

import android.content.Context;

final class SignalsFactory {
    static SignalGenerator create(String sdkVersion, Context context, boolean enabled) {
        return null;
    }
}
