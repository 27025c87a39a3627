package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.user.User

class DaldaroFlutterSDK {

  /**
   * Every call forwards to the instance from DaldaroSDK.getInstance().
   */
  private val daldaroSDK = DaldaroSDK.getInstance()

  suspend fun reset() {
    daldaroSDK.reset()
  }

  fun setUser(user: User) {
    daldaroSDK.setUser(user)
  }
}
