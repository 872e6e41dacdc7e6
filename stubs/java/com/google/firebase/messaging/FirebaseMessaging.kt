// Stand-in for Firebase Cloud Messaging: there is no push service here. The token is made once per
// install and kept in the app's own storage; before FirebaseApp.initializeApp the task fails.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

import java.util.UUID

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = try {
            val preferences = FirebaseApp.getInstance().applicationContext.getSharedPreferences("firebase_messaging", 0)
            Tasks.forResult(preferences.getString("token", null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString("token", it).apply() })
        } catch (e: IllegalStateException) {
            Tasks.forException(e)
        }

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseMessaging()
    }
}
