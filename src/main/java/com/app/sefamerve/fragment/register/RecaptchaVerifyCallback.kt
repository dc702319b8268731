/*
 * Receives the JSON result or the network error of a request and acts on neither, because both
 * handlers have empty bodies.
 */
package com.app.sefamerve.fragment.register

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import org.json.JSONObject

class RecaptchaVerifyCallback : JSONObjectRequestListener {
    override fun onResponse(response: JSONObject) {}
    override fun onError(anError: ANError) {}
}
