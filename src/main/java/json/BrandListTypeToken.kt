package json

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.Brand

/**
 * Subclassing TypeToken keeps the ArrayList<Brand> element type past erasure for Gson.
 */
open class BrandListTypeToken : TypeToken<ArrayList<Brand>>() {}
