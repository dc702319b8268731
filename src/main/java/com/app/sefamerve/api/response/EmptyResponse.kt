package com.app.sefamerve.api.response

/**
 * An answer that carries only the common fields.
 */
class EmptyResponse : BaseResponse()
