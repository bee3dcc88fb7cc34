package com.bradefen.o4o4.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.bradefen.o4o4.MainActivity
import com.bradefen.o4o4.databinding.ActivitySplashScreenBinding
import com.bradefen.o4o4.models.managers.AppManager
import com.bradefen.o4o4.utils.AppConstants
import com.qualafen.moudals.NetworkManager
import com.qualafen.moudals.api.TaboolaEntity

/**
 * The launcher: loads the home feed and the news ticker into AppManager and asks for the app
 * config, then opens MainActivity with this intent's extras and data. After 3 s it moves on
 * without the answers.
 */
class SplashScreenActivity : AppCompatActivity() {
    private var pending = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashScreenBinding.inflate(layoutInflater).root)

        NetworkManager().getArticels("") { data ->
            AppManager.getInstance().arrArticels?.clear()
            AppManager.getInstance().arrArticels?.addAll(data)
            AppManager.getInstance().arrArticels?.add(TaboolaEntity(true))
            loaded()
        }
        NetworkManager().getArticels(AppConstants().catNews.toString()) { data ->
            AppManager.getInstance().arrNews = data.filter { c -> c.title != null }
            loaded()
        }
        NetworkManager().getAppconfig()

        Handler(Looper.getMainLooper()).postDelayed({ openMain() }, 3000)
    }

    private fun loaded() {
        if (--pending == 0) openMain()
    }

    private fun openMain() {
        if (isFinishing) return
        val main = Intent(this, MainActivity::class.java)
        intent.extras?.let { main.putExtras(it) }
        main.data = intent.data
        startActivity(main)
        finish()
    }
}
