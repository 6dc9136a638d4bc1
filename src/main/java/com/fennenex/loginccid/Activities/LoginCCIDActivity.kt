/*
 * Hosts the login screens and reports a result code to the starting activity through finish.
 * onCreate chooses the first fragment from config and the optional navigation extra, and registers
 * as an AuthManager listener until onDestroy. A successful login finishes the activity. Activity
 * results, permission results and back presses are routed to the One Tap helper, AuthManager or
 * the shown fragment.
 */
package com.fennenex.loginccid.Activities

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.fennenex.loginccid.Backend.OneTapSingIn
import com.fennenex.loginccid.CustomView.CustomInputText
import com.fennenex.loginccid.Enums.AuthProviderType
import unnamed.AccountSettingsFragment
import unnamed.AppConfig
import unnamed.AuthAction
import unnamed.AuthCallback
import unnamed.AuthManager
import unnamed.BaseFragment
import com.fennenex.cifraclub.R
import unnamed.LoginFragment
import unnamed.SignUpFragment2 as RegisterEmailFragment
import unnamed.ResourceIds
import unnamed.UserProfile

class LoginCCIDActivity : AppCompatActivity(), AuthCallback {

	private var oneTapSingIn: OneTapSingIn? = null
	private var loginFragment: AccountSettingsFragment? = null

	companion object {
		/**
		 * Started with request code 6777; the caller then receives 5666 or 5777 from finish.
		 */
		fun start(context: Activity, nav: AuthAction?) {
			val intent = Intent(context, LoginCCIDActivity::class.java)
			nav?.let {
				intent.putExtra("ccid_navigation", it)
			}
			context.startActivityForResult(intent, 6777)
		}
	}

	@TargetApi(Build.VERSION_CODES.O)
	private fun excludeFromAutofill() {
		window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
	}

	/**
	 * Tapping outside a focused CustomInputText clears its focus, and the event is then dispatched
	 * as usual.
	 */
	override fun dispatchTouchEvent(event: MotionEvent): Boolean {
		if (event.action == MotionEvent.ACTION_DOWN) {
			val v = currentFocus
			if (v is CustomInputText) {
				val outRect = Rect()
				v.getGlobalVisibleRect(outRect)
				if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
					v.clearFocus()
				}
			}
		}

		return super.dispatchTouchEvent(event)
	}

	override fun finish() {
		// The code is 5666 when account login is enabled and 5777 otherwise, and it is set on
		// every exit, including the early abort in onCreate.
		setResult(if (AppConfig.holder.config().isAccountLoginEnabled) 5666 else 5777)
		super.finish()
	}

	override fun onLoggedIn(userData: UserProfile, loginMethod: AuthProviderType) {
		super.onLoggedIn(userData, loginMethod)
		finish()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		data?.let {
			// 11005 matches the code OneTapSingIn launches with, and other codes go to
			// AuthManager. Results carrying no data are ignored.
			if (requestCode == 11005) {
				oneTapSingIn?.handleSignInResult(it)
			} else {
				AuthManager.onActivityResult2(requestCode, resultCode, it)
			}
		}
	}

	override fun onBackPressed() {
		val f: Fragment? = supportFragmentManager.findFragmentById(ResourceIds.fragment_login_container)

		if (f is BaseFragment) {
			f.handleBackPressed()
		} else {
			super.onBackPressed()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Saved state is passed as null, so nothing is restored from a previous instance and the
		// transaction below always adds fresh fragments.
		super.onCreate(null)

		val holder = AppConfig.holder
		if (holder.config().appId == null) {
			finish()
			return
		}

		setContentView(R.layout.activity_login_ccid)

		val nav: AuthAction? = intent.extras
				?.get("ccid_navigation")
				.let { it as? AuthAction }

		if (loginFragment == null) {
			loginFragment = AccountSettingsFragment()
		}

		val authManager = AuthManager
		// The helper exists only during a sign-in; otherwise 11005 results are dropped by the
		// null-safe call.
		if (authManager.isSigningIn) {
			oneTapSingIn = OneTapSingIn(this)
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !holder.config().isAutofillEnabled) {
			excludeFromAutofill()
		}

		authManager.addListener(this)

		supportFragmentManager
				.beginTransaction().also {
					it.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
					// Account mode opens registration for REGISTER_EMAIL and loginFragment for any
					// other action. The other mode instantiates the configured class reflectively
					// and tags it so permission results can find it.
					if (holder.config().isAccountLoginEnabled) {
						if (nav == AuthAction.REGISTER_EMAIL) {
							val registerFragment = RegisterEmailFragment()
							it.add(ResourceIds.fragment_login_container, registerFragment)
							it.attach(registerFragment)
						} else {
							it.add(ResourceIds.fragment_login_container, loginFragment!!)
							it.attach(loginFragment!!)
						}
					} else {
						val loginFragment = holder.config().getLoginFragmentClass().newInstance() as LoginFragment
						it.add(ResourceIds.fragment_login_container, loginFragment, LoginFragment.tag())
						it.attach(loginFragment)
					}
				}
				.commit()
	}

	override fun onDestroy() {
		AuthManager.removeListener(this)
		super.onDestroy()
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// Only an added fragment receives the result. It is found through the field in account
		// mode and by tag otherwise.
		if (AppConfig.holder.config().isAccountLoginEnabled) {
			loginFragment?.let {
				if (it.isAdded) {
					it.onRequestPermissionsResult(requestCode, permissions, grantResults)
				}
			}
		} else {
			val loginFragment = supportFragmentManager.findFragmentByTag(LoginFragment.tag())
			loginFragment?.let {
				if (it.isAdded) {
					it.onRequestPermissionsResult(requestCode, permissions, grantResults)
				}
			}
		}
	}
}
