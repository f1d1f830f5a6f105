// Stands in for the context service's other names.
package com.velvovik.internal.services

typealias AppContextHolder = ContextService
