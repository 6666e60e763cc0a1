package json

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.Brand

import java.util.ArrayList

/**
 * Gson type token for a list of [Brand]. Open, as its caller subclasses it.
 */
open class BrandListTypeToken : TypeToken<ArrayList<Brand>>()
