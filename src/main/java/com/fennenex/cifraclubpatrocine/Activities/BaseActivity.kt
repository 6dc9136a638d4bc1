package com.fennenex.cifraclubpatrocine.Activities

import androidx.appcompat.app.AppCompatActivity

/** The subscription screens' base. */
open class BaseActivity : AppCompatActivity()
