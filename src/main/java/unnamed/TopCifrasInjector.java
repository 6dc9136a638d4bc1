package unnamed;

import com.fennenex.cifraclub.home.ui.topCifras.TopCifrasActivity;

public interface TopCifrasInjector {
    void injectTopCifrasActivity(TopCifrasActivity activity);
}
