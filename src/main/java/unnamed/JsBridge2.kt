/*
 * Handles web page requests for native features: saving a contact, dialing, opening an edit page,
 * checking login, and keeping foreign links out of the bridged WebView. Results go back to the
 * page by loading a "javascript:" URL that calls the callback name the page supplied, passing a
 * JSON object whose "situation" field is "success", "error" or "cancel". The contact and phone
 * actions first go through PermissionRequester and act only in its granted branch. isOwnPage
 * decides which URLs count as the app's own, and openOutside uses it to hand every other link to
 * another app.
 */
package unnamed

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView

import com.orhanobut.logger.Logger
import com.selnodex.itop.activity.mine.LoginActivity
import com.selnodex.itop.comm.AppContext
import com.selnodex.itop.editWebJs.EditWebActivity
import com.selnodex.itop.model.ContactBean

import org.json.JSONException
import org.json.JSONObject

object JsBridge2 {
    @JvmStatic
    @Throws(JSONException::class)
    fun saveContact(context: Context?, view: WebView?, callback: String?, jsonObject: JSONObject) {
        val avatar: String = jsonObject.getString("avatar")
        val name: String = jsonObject.getString("name")
        val phone: String = jsonObject.getString("phone")
        val email: String = jsonObject.getString("email")
        val company: String = jsonObject.getString("company")
        val job: String = jsonObject.getString("job")
        val address: String = jsonObject.getString("address")
        val site: String = jsonObject.getString("site")
        val contactBean: ContactBean =
            ContactBean(avatar, name, phone, email, company, job, address, site)
        requestContactPermission(context, view, callback, contactBean)
    }

    private fun requestContactPermission(
        context: Context?,
        view: WebView?,
        callback: String?,
        contactBean: ContactBean
    ) {
        // Texts that PermissionRequester uses for its prompt when contact access is missing.
        val dialogBuilder = PermissionRequester.PermissionDialogBuilder(
            "提示",
            "当前应用缺少读取通讯录权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n",
            "取消",
            "打开权限"
        )
        PermissionRequester.request(
            context ?: AppContext.appContext,
            object : PermissionCallback {

                override fun onGranted(permissions: Array<String>) {
                    val result: Boolean = PriceFormatter.saveContact(context, contactBean)
                    if (result) {
                        val json: JSONObject = JSONObject()
                        json.put("situation", "success")
                        // With callback "onSave" this loads
                        // javascript:onSave({"situation":"success"}). A null view skips the reply.
                        view?.loadUrl("javascript:" + callback + "(" + json + ")")
                        Logger.d("通讯录成功--->:" + json)
                        ToastUtils.show("保存成功")
                    } else {
                        val json: JSONObject = JSONObject()
                        json.put("situation", "error")
                        view?.loadUrl("javascript:" + callback + "(" + json + ")")
                        Logger.d("通讯录失败--->:" + json)
                        ToastUtils.show("保存失败")
                    }
                    // Logs the raw result after either branch.
                    Logger.d("---->:" + result)
                }

                override fun onDenied(permissions: Array<String>) {
                    val json: JSONObject = JSONObject()
                    json.put("situation", "cancel")
                    // Denial reports "cancel" rather than "error", so the page can tell a refusal
                    // apart from a failed save.
                    view?.loadUrl("javascript:" + callback + "(" + json + ")")
                    Logger.d("通讯录取消--->:" + json)
                    ToastUtils.show("保存失败,用户拒绝开启通讯录权限")
                }
            },
            arrayOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            ),
            true,
            dialogBuilder
        )
    }
    @JvmStatic
    @Throws(JSONException::class)
    fun openEditWeb(context: Context, jsonObject: JSONObject) {
        // getInt throws JSONException when appId is absent or not a number. The id is passed on as
        // a string under "product_id".
        val appId: Int = jsonObject.getInt("appId")
        if (!StringUtil.isEmpty(appId.toString())) {
            val bundle: Bundle = Bundle()
            bundle.putString("product_id", appId.toString())
            bundle.putString("start_activity_key", "edit_web")
            ActivityNavigator.startActivity(
                context,
                EditWebActivity::class.java,
                bundle
            )
        }
    }
    @JvmStatic
    @Throws(JSONException::class)
    fun handleLoginCheck(context: Context?, webView: WebView?, type: String?, callback: String?) {
        // Without a WebView nothing is checked and no callback is sent.
        if (webView != null) {
            val result: Boolean = LoginChecker.isLogin(webView, context)
            Logger.d("setUserLogin---->:" + result)
            if (result) {
                val json: JSONObject = JSONObject()
                json.put("situation", "success")
                webView.loadUrl("javascript:" + callback + "(" + json + ")")
                Logger.d("getRequestData--->:" + "javascript:" + callback + "(" + json + ")")
            } else {
                // When the user is not logged in, "login" reports error and then opens
                // LoginActivity, "onlyCheck" only reports, and any other type gets no reply.
                when (type) {
                    "login" -> {
                        val json: JSONObject = JSONObject()
                        json.put("situation", "error")
                        webView.loadUrl("javascript:" + callback + "(" + json + ")")
                        Logger.d("getRequestData--->:" + "javascript:" + callback + "(" + json + ")")
                        ActivityNavigator.startActivity(
                            context,
                            LoginActivity::class.java
                        )
                    }
                    "onlyCheck" -> {
                        val json: JSONObject = JSONObject()
                        json.put("situation", "error")
                        webView.loadUrl("javascript:" + callback + "(" + json + ")")
                        Logger.d("getRequestData--->:" + "javascript:" + callback + "(" + json + ")")
                    }
                    else -> {
                    }
                }
            }
        }
    }
    @JvmStatic
    @Throws(JSONException::class)
    fun callPhone(context: Context?, jsonObject: JSONObject) {
        val phone: String = jsonObject.getString("phone")
        // An empty phone number skips the permission request entirely.
        if (!StringUtil.isEmpty(phone)) {
            val dialogBuilder = PermissionRequester.PermissionDialogBuilder(
                "提示",
                "当前应用缺少读取拨打电话权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n",
                "取消",
                "打开权限"
            )
            PermissionRequester.request(
                context ?: AppContext.appContext,
                object : PermissionCallback {
                    override fun onGranted(permissions: Array<String>) {
                        // ACTION_DIAL opens the dialer with the number filled in, and the user
                        // still has to place the call.
                        val intent: Intent = Intent("android.intent.action.DIAL", Uri.parse("tel:$phone"))
                        // This uses the given context, not the fallback, so with a null context
                        // the dial screen is not opened.
                        context?.startActivity(intent)
                    }
                    override fun onDenied(permissions: Array<String>) {
                        ToastUtils.show("用户拒绝开启拨打电话权限")
                    }
                },
                arrayOf(Manifest.permission.CALL_PHONE),
                true,
                dialogBuilder
            )
        }
    }
    @JvmStatic
    fun openFailurePage(view: WebView) {
        view.loadUrl("https://www.webapp.example/pages/h5/open-failure.html")
    }

    /**
     * Whether the url is a page of the app's own: the scheme and host of the server (ApiConstants.Api.HOST)
     * or of the Domain that the remote settings name (pref "check_url"). Only those get the native bridge.
     */
    @JvmStatic
    fun isOwnPage(url: String?): Boolean {
        val page = Uri.parse(url ?: "")
        return listOf(ApiConstants.Api.HOST, PreferenceHelper.getString2(AppContext.appContext, "check_url", "")).any {
            val own = Uri.parse(it)
            own.authority != null && own.scheme == page.scheme && own.authority == page.authority
        }
    }

    /** Opens a link that is not the app's own in the browser instead of the bridged web view; true when it did. */
    @JvmStatic
    fun openOutside(view: WebView, url: String?): Boolean {
        // Own pages return false, so the WebView keeps loading them itself.
        if (isOwnPage(url)) return false
        try {
            // NEW_TASK lets this start from a WebView whose context may not be an Activity.
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // no app opens it: the link stays where it was
        }
        // Returns true even when no app could open the link, since the link is still kept out of
        // the WebView.
        return true
    }
}
