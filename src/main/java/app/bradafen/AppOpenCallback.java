package app.bradafen;

import melnofen.dreamapp11.orignalscore.AppOpenManager;

public class AppOpenCallback extends e.f.b.c.a.k_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager manager) {
        this.appOpenManager = manager;
    }

    /**
     * Drops the held ad and clears the showing flag before asking for a new ad, so the next show
     * does not reuse this one.
     */
    @Override
    public void a() {
        AppOpenManager manager = this.appOpenManager;
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void b(e.f.b.c.a.a error) {
    }

    @Override
    public void c() {
        // isShowingAd is static and shared by every AppOpenManager.
        AppOpenManager.isShowingAd = true;
    }
}
