package json

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.Brand
import java.lang.reflect.Type

/**
 * Captures ArrayList<Brand> as a runtime type for Gson. Callers subclass it anonymously and read
 * type, so the TypeToken is made here, where its type argument is known.
 */
open class BrandListTypeToken {
    val type: Type = object : TypeToken<ArrayList<Brand>>() {}.type
}
