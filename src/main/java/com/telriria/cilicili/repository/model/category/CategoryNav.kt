/*
 * Navigation entry type returned by BehaviorService.navAll, and it declares no properties.
 */
package com.telriria.cilicili.repository.model.category

class CategoryNav
