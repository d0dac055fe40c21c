/*
 * Base for models, holding the ItemRegistry in which they register their render objects.
 */
package scene.element.model;

import scene.element.ItemRegistry;

public class ModelBase {

    public ItemRegistry registry;

    public ModelBase(ItemRegistry registry) {
        this.registry = registry;
    }
}
