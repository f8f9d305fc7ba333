/*
 * BaseFragment subtype with a type parameter and no members of its own.
 */
package com.telriria.cilicili.base

abstract class BaseBindingFragment<T> : BaseFragment()
