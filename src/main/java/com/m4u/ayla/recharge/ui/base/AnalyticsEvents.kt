/*
 * Builds analytics event names from a category, an action and a label, each turned from
 * UPPER_SNAKE_CASE into PascalCase and joined by underscores. The enums give the fixed vocabulary,
 * and eventNameForText takes a free string label in place of an EventLabel. For example SCREEN,
 * VIEW and BOLETO give "Screen_View_Boleto".
 */
package com.m4u.ayla.recharge.ui.base

object AnalyticsEvents {

    enum class EventCategory {
        CARD,
        SCREEN,
        LIST_ITEM,
        TEXT_BUTTON,
        MODAL_BUTTON
    }

    enum class EventAction {
        CLICK,
        VIEW,
    }

    /**
     * label holds display text for most error entries and is null for the rest; eventName uses the
     * constant name, never this text.
     */
    enum class EventLabel(val label: String? = null) {
        APRESENTACAO_PIN(),
        ATIVACAO_BLOQUEADA(),
        BEM_VINDO(),
        BLOQUEIO_INADIMPLENCIA(),
        BOLETO(),
        BOLETOS(),
        COMPROVANTE(),
        COMPROVANTES(),
        CRIACAO_PIN(),
        CONFIRMACAO_PIN(),
        CONFIRMACAO_RECARGA(),
        ERROR_CONFIRMACAO_PIN("Códigos inconsistentes"),
        ERROR_DADOS_INVALIDOS("Dados inválidos"),
        ERROR_FALHA_CONEXAO("Falha na conexão"),
        ERROR_INESPERADO("Erro inesperado"),
        ERROR_NAO_ATIVADO("Serviço não ativado"),
        ERROR_NUMERO_NAO_ENCONTRADO("Número não encontrado"),
        ERROR_PIN_INVALIDO("Não autorizado"),
        ERROR_TOKEN_EXPIRADO("Token expirado"),
        ERROR_TOKEN_NAO_ENCONTRADO("Token inválido"),
        FILTRO_COMPROVANTES_PERIODO(),
        HOME(),
        INSERCAO_PIN(),
        PACOTE_TV(),
        PIN_CRIADO(),
        RECARGA_CELULAR(),
        RECARGA_TV(),
        RECARGA_REALIZADA(),
        SELECAO_OPERADORA(),
        SELECAO_PACOTE_TV(),
        TOKEN_ATIVACAO(),
        VALOR_RECARGA_CELULAR(),
        OUTROS_SERVICOS(),
        SELECAO_ENTRETENIMENTO(),
        RECARGA_GOOGLE(),
        RECARGA_RAZER(),
        RECARGA_DEEZER(),
        RECARGA_SPOTIFY(),
        PRODUTO_GOOGLE(),
        PRODUTO_RAZER(),
        PRODUTO_DEEZER(),
        PRODUTO_SPOTIFY(),
        TELEFONE(),
        CODIGO_RECUPERACAO(),
        ERROR_CODIGO_INVALIDO(),
        REENVIO_CODIGO(),
        ESQUECI_MINHA_SENHA(),
        RECUPERAR_PIN_OK(),
        MODAL_RECUPERAR_PIN(),
        CRIAR_PIN(),
    }

    enum class RechargeType {
        CELULAR, TV, EMPTY, FILLED, ENTERTAINMENT
    }

    /**
     * Lowercases the whole string, splits it on underscores, capitalizes the first letter of each
     * piece and joins the pieces with no separator, so ERROR_FALHA_CONEXAO becomes
     * ErrorFalhaConexao.
     */
    private fun String.toPascalCase(): String = this
        .toLowerCase()
        .split("_")
        .joinToString("") { it.capitalize() }

    /**
     * Each part is converted before joining, which strips its own underscores, so the result has
     * exactly two underscores, one between each pair of parts.
     */
    fun eventName(
        category: EventCategory,
        action: EventAction,
        label: EventLabel
    ) = "${category.name.toPascalCase()}_${action.name.toPascalCase()}_${label.name.toPascalCase()}"

    /**
     * The string label goes through the same conversion, which splits only on underscores: a label
     * with spaces such as "Dados inválidos" stays one piece and comes out as "Dados inválidos",
     * spaces kept.
     */
    fun eventNameForText(
        category: EventCategory,
        action: EventAction,
        label: String
    ) = "${category.name.toPascalCase()}_${action.name.toPascalCase()}_${label.toPascalCase()}"
}
