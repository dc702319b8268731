package app.resource

/**
 * The request state as the product page's observers name it: resource.ResourceState of any data.
 */
typealias ResourceState = resource.ResourceState<*>
