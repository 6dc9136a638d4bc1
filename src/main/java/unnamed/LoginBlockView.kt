/*
 * Shows a login block that, when signed out, displays a login prompt with a default icon and, when
 * signed in, displays the user's name, email, avatar and an exit icon. The init block inflates the
 * layout, binds the views and fills them once. refreshUserInfo is the single path that rewrites
 * every view from AuthManager's state; it runs at construction, on attach, and on the login and
 * logout callbacks. Clicks are only forwarded to the listener given to setListener, so they do
 * nothing until one is set.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fennenex.cifraclub.R
import com.fennenex.loginccid.Enums.AuthProviderType
import de.hdodenhof.circleimageview.CircleImageView

class LoginBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AuthCallback {

    private val nameText: TextView
    private val emailText: TextView
    private val exitIcon: ImageView
    private val contentLayout: RelativeLayout
    private val profileImage: CircleImageView

    /**
     * Only one listener is held; a later setListener call replaces the earlier one.
     */
    private var listener: LoginCellListener? = null

    init{
        View.inflate(context, R.layout.more_list_login, this)

        // Each !! throws during construction if the inflated layout lacks that id, so the layout
        // and these ids must change together.
        nameText = findViewById(R.id.login_block_name_text)!!
        emailText = findViewById(R.id.login_block_email_text)!!
        exitIcon = findViewById(R.id.login_block_exit_icon)!!
        contentLayout = findViewById(R.id.login_content_clickable)!!
        profileImage = findViewById(R.id.login_image)!!

        // These prompt texts are overwritten by refreshUserInfo at the end of init when a user is
        // already logged in.
        nameText.text = context.getString(R.string.login)
        emailText.text = context.getString(R.string.login_desc)

        // The handlers read listener at click time, so a listener set after construction is still
        // reached.
        contentLayout.setOnClickListener { handleContentClick(it) }
        exitIcon.setOnClickListener { handleExitClick(it) }

        refreshUserInfo()
    }

    // While attached, login and logout events re-run refreshUserInfo, keeping the block in sync
    // with AuthManager; a detached block (its screen closed) is let go.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AuthManager.addListener(this)
        refreshUserInfo()
    }

    override fun onDetachedFromWindow() {
        AuthManager.removeListener(this)
        super.onDetachedFromWindow()
    }

    private fun handleContentClick(v: View){
        listener?.onContentClick()
    }

    private fun handleExitClick(v: View){
        listener?.onExitClick()
    }

    /**
     * Both branches set the exit icon, the image and both texts, so repeated calls never leave
     * views from the other state behind.
     */
    private fun refreshUserInfo(){
        if (AuthManager.loggedIn) {
            exitIcon.visibility = View.VISIBLE
            // The gray fill stays visible while Glide loads the avatar in the background.
            profileImage.setImageResource(R.color.gray_CCC)

            // The !! assumes currentUser is non-null whenever loggedIn is true; otherwise this
            // throws.
            nameText.text = AuthManager.currentUser!!.name
            emailText.text = AuthManager.currentUser!!.email

            loadProfileImage()

        } else {
            exitIcon.visibility = View.GONE
            profileImage.setImageResource(R.drawable.entrar)

            nameText.text = context.getString(R.string.login)
            emailText.text = context.getString(R.string.login_desc)
        }
    }

    private fun loadProfileImage(){
        // With no current user nothing is loaded and the gray fill stays.
        AuthManager.currentUser?.let { userProfile ->

            if (userProfile.avatarUrl == null || userProfile.avatarUrl.isNullOrEmpty()) {

                // A null or empty avatarUrl falls back to the bundled login icon; both branches
                // crop to a circle.
                Glide.with(context)
                    .load(R.drawable.icone_login)
                    .circleCrop()
                    .into(profileImage)

            } else {

                Glide.with(context)
                    .load(userProfile.avatarUrl)
                    .circleCrop()
                    .into(profileImage)

            }

        }
    }

    /**
     * The arguments are unused; the view rereads AuthManager instead.
     */
    override fun onLoggedIn(userData: UserProfile, loginMethod: AuthProviderType) {
        refreshUserInfo()
    }

    override fun onLoggedOut() {
        refreshUserInfo()
    }

    fun setListener(loginCellListener: LoginCellListener) {
        listener = loginCellListener
    }

    interface LoginCellListener {
        fun onExitClick()

        fun onContentClick()
    }

}
