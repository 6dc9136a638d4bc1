package com.fennenex.cifraclub

import android.app.Application
import com.google.firebase.FirebaseApp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Builds the graph the way Hilt_CifraClubApp does, for the graph's own test. */
class GraphApp : Application(), GeneratedComponentManager<Any> {
    val c by lazy { DaggerAppComponent.builder().appModule(ApplicationContextModule(this)).build() }
    override fun generatedComponent(): Any = c
    // FirebaseInitProvider's step on a phone: the graph's remote configuration reads Firebase.
    override fun onCreate() { super.onCreate(); FirebaseApp.initializeApp(this) }
}
class PlainVm : ViewModel()
class GraphActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    val cm by lazy { ActivityComponentManager(this) }
    override fun generatedComponent(): Any = cm.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
class GraphFragment : Fragment(), GeneratedComponentManager<Any> {
    val cm by lazy { FragmentComponentManager(this) }
    override fun generatedComponent(): Any = cm.generatedComponent()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class DaggerAppComponentTest {
    /** Activities, their view models and fragments get their components through Hilt's own managers. */
    @Test
    fun hiltManagersReachTheHandWrittenGraph() {
        val a = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        assertTrue(a.generatedComponent() is DaggerAppComponent.ActivityC)
        val vm = ViewModelProvider(a)[PlainVm::class.java]
        assertTrue(vm is PlainVm)
        val f = GraphFragment()
        a.supportFragmentManager.beginTransaction().add(f, "f").commitNow()
        assertTrue(f.generatedComponent() is DaggerAppComponent.FragmentC)
    }
}
