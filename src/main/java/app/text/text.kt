package app.text

/** What FunctionReference2 kind 0 (merged library code) adds to its vector: any element. */
typealias SubscriptionSetAlias = Any
