/*
 * Stand-in for the app's backend API: a loopback HTTP server that the tests and the start run on
 * the port of api_base_url, answering from stubs/api.json and the images in stubs/img.
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

object ApiServer {

  val requests = CopyOnWriteArrayList<String>()
  val reports = CopyOnWriteArrayList<Map<String, String>>()
  private val gson = Gson()
  private var server: HttpServer? = null
  private lateinit var data: JsonObject

  @Synchronized
  fun start(baseUrl: String) {
    stop()
    data = gson.fromJson(File("stubs/api.json").readText(), JsonObject::class.java)
    requests.clear()
    reports.clear()
    server = HttpServer.create(InetSocketAddress("127.0.0.1", URI(baseUrl).port), 0).apply {
      createContext("/", ::handle)
      start()
    }
  }

  @Synchronized
  fun stop() {
    server?.stop(0)
    server = null
  }

  private fun handle(exchange: HttpExchange) {
    val uri = exchange.requestURI
    val form = exchange.requestBody.readBytes().decodeToString()
    requests.add(if (form.isEmpty()) "$uri" else "$uri $form")
    val body = if (uri.path.startsWith("/img/")) {
      File("stubs" + uri.path).takeIf { it.isFile }?.readBytes()
    } else {
      answer(uri.path, params("${uri.rawQuery}&$form")).toByteArray()
    }
    exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
    body?.let { exchange.responseBody.write(it) }
    exchange.close()
  }

  /** Code 0 and a message for an unknown id or an empty text. */
  @Synchronized
  private fun answer(path: String, params: Map<String, String>): String {
    val id = params["articleId"] ?: params["id"]
    val article = data.getAsJsonObject("articles")[id]
    val comments = data.getAsJsonObject("comments").getAsJsonArray(id)
    val empty = params["content"].isNullOrBlank()
    val (code, result) = when {
      path == "/nav/all" ->
        data.getAsJsonObject("nav")[params["type"]]?.let { 1 to it } ?: (0 to "unknown nav type")
      path == "/report" && empty -> 0 to "The reason is empty"
      path == "/report" -> {
        reports.add(params)
        1 to null
      }
      article == null -> 0 to "article not found"
      path == "/article/detail" ->
        1 to article.asJsonObject.deepCopy().apply { addProperty("comment_count", comments.size()) }
      path == "/article/comments" -> 1 to mapOf("list" to mapOf("list" to comments))
      path != "/comment/reply" -> 0 to "unknown path"
      empty -> 0 to "The comment is empty"
      else -> {
        comments.add(gson.toJsonTree(mapOf("id" to comments.size() + 1, "parentId" to params["parentId"],
            "fullName" to data["user"], "content" to params["content"])))
        1 to null
      }
    }
    return gson.toJson(mapOf("code" to code, "msg" to if (code == 0) result else "ok",
        "data" to result.takeIf { code == 1 }))
  }

  private fun params(query: String) = query.split("&").filter { "=" in it }
      .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=")) }

  private fun decode(value: String) = URLDecoder.decode(value, "UTF-8")
}
