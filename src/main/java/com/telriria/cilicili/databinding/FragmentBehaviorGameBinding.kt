package com.telriria.cilicili.databinding

/** Written by hand: no data-binding compiler runs here. */
class FragmentBehaviorGameBinding
