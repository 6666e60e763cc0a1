package utils

import org.json.JSONObject

// Reads a Places autocomplete response: one map per prediction, with its "description".
object PlacesParser {
    fun parse(jObject: JSONObject): List<HashMap<String, String>> {
        val places = ArrayList<HashMap<String, String>>()
        val predictions = jObject.getJSONArray("predictions")
        for (i in 0 until predictions.length()) {
            val place = HashMap<String, String>()
            place["description"] = predictions.getJSONObject(i).getString("description")
            places.add(place)
        }
        return places
    }
}
