package com.gardatro.comm_lib.base

import androidx.lifecycle.ViewModel

open class CommViewModel : ViewModel()
