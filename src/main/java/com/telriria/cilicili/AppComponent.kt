/*
 * Dagger component over ApiModule that injects BehaviorGameFragment and hands ArticleService to
 * code that calls it directly.
 */
package com.telriria.cilicili

import com.telriria.cilicili.core.api.service.ArticleService
import com.telriria.cilicili.page.home.BehaviorGameFragment
import dagger.Component

@Component(modules = [ApiModule::class])
interface AppComponent {

  fun inject(fragment: BehaviorGameFragment)

  fun articleService(): ArticleService
}
