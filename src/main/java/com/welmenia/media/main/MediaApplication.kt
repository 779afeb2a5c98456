package com.welmenia.media.main

import a.RouterMap__TheRouter__1671105764
import a.RouterMap__TheRouter__1954464846
import a.RouterMap__TheRouter__202149507
import a.RouterMap__TheRouter__310540856
import a.RouterMap__TheRouter__862632290
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.therouter.router.setRouteMapInitTask
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.FontUtils

/**
 * What runs before any screen: utilcode, the key-value store, the global config, TheRouter with
 * the app's route maps and field injectors, and the chosen font.
 */
class MediaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Order matters: GlobalConfig reads resources through Utils and the tenant through MMKV,
        // so both go first.
        Utils.init(this)
        MMKV.initialize(this)
        // Built here so the config is ready before any screen opens.
        GlobalConfig.getInstance()
        initRouter()
        FontUtils.initFont()
    }

    /**
     * Without TheRouter's build plugin nothing registers the generated route maps or calls the
     * generated injectors, so this does.
     */
    private fun initRouter() {
        // Each generated map adds one module's routes; leaving a map out leaves its routes
        // unknown.
        setRouteMapInitTask {
            RouterMap__TheRouter__862632290.addRoute()
            RouterMap__TheRouter__1671105764.addRoute()
            RouterMap__TheRouter__1954464846.addRoute()
            RouterMap__TheRouter__202149507.addRoute()
            RouterMap__TheRouter__310540856.addRoute()
        }
        TheRouter.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Activities with no generated injector give null and are skipped.
                val injector = runCatching { Class.forName(activity.javaClass.name + "__TheRouter__Autowired") }.getOrNull()
                // A static method called with the activity. It runs inside the activity's
                // super.onCreate, so injected fields are set only after that call.
                injector?.methods?.firstOrNull { it.name == "autowiredInject" }?.invoke(null, activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
