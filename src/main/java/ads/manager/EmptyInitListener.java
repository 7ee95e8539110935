/*
 * Receives the mobile ads SDK's initialization-complete callback and ignores the reported status,
 * so nothing happens after initialization.
 */
package ads.manager;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class EmptyInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
